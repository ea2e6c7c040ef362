// Stand-in for the androidx data-binding runtime (not the library's code): sets an activity's
// content from a data-binding layout and builds the binding for an inflated layout root through the
// app's DataBinderMapperImpl (found in the app's package) and the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** The app sets no default component: its binding adapters are all static. */
    public static DataBindingComponent getDefaultComponent() {
        // This stub always returns null, while the library returns whatever component
        // setDefaultComponent last set.
        return null;
    }

    /** Inflates the layout as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the last child of the content view is bound, while the library binds every child
        // the layout added.
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding of an inflated layout root: the one already made for it, else a new one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        // The stub first returns a binding already made for the root. The library's bind goes
        // straight to the mapper.
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            for (DataBinderMapper mapper : mappers(root.getContext())) {
                binding = mapper.getDataBinder(component, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            // The stub looks up DataBinderMapperImpl in the app's package, while the library loads
            // androidx.databinding.DataBinderMapperImpl.
            String appMapper = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                addMapper((DataBinderMapper) Class.forName(appMapper).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding mapper " + appMapper, e);
            }
        }
        return sMappers;
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }
}
