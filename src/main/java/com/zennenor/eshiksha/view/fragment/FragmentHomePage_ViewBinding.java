/*
 * Binds the home page fragment's recycler lists, section labels, loading spinners and subcategory
 * panel views to its fields, then lets them be released. The constructor looks each view up by
 * resource id inside the given root view and stores it on the fragment. unbind() later sets every
 * one of those fields back to null, and may run only once per binding.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentHomePage_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; unbind() sets it to null to mark the binding as released.
     */
    private FragmentHomePage target;

    /**
     * Each lookup searches source by id, casts the view to the named class and throws if the id is
     * absent or the view has another type, so a layout change fails here rather than later in the
     * fragment.
     */
    public FragmentHomePage_ViewBinding(FragmentHomePage target, View source) {
        this.target = target;

        target.allCategoriesRecycler = Utils.findRequiredViewAsType(source, R.id.allCategoriesRecycler, "field 'allCategoriesRecycler'", RecyclerView.class);
        target.startedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.startedCourseRecycler, "field 'startedCourseRecycler'", RecyclerView.class);
        target.notStartedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.notStartedCourseRecycler, "field 'notStartedCourseRecycler'", RecyclerView.class);
        target.completedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.completedCourseRecycler, "field 'completedCourseRecycler'", RecyclerView.class);
        target.textCategory = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'textCategory'", AppCompatTextView.class);
        target.textStarted = Utils.findRequiredViewAsType(source, R.id.textStarted, "field 'textStarted'", AppCompatTextView.class);
        target.textNotStarted = Utils.findRequiredViewAsType(source, R.id.textNotStarted, "field 'textNotStarted'", AppCompatTextView.class);
        target.textCompleted = Utils.findRequiredViewAsType(source, R.id.textCompleted, "field 'textCompleted'", AppCompatTextView.class);
        target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressCategory, "field 'progressCategory'", ProgressBar.class);
        target.progressStarted = Utils.findRequiredViewAsType(source, R.id.progressStarted, "field 'progressStarted'", ProgressBar.class);
        target.progressNotStarted = Utils.findRequiredViewAsType(source, R.id.progressNotStarted, "field 'progressNotStarted'", ProgressBar.class);
        target.progressCompleted = Utils.findRequiredViewAsType(source, R.id.progressCompleted, "field 'progressCompleted'", ProgressBar.class);
        // Field and id names differ here and below: categoryName is read from textCategoryDialog
        // and recyclerSubcategory from recycleSubCategory.
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
        // Uses the untyped lookup, so viewBack is filled with the found view as a plain View, with
        // no cast to a narrower class.
        target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
        target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentHomePage target = this.target;
        // A second call finds target already null and throws, which flags a double unbind instead
        // of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so a later call fails at the check
        // above.
        this.target = null;

        // Dropping these references lets the fragment's views be garbage collected while the
        // fragment object itself lives on.
        target.allCategoriesRecycler = null;
        target.startedCourseRecycler = null;
        target.notStartedCourseRecycler = null;
        target.completedCourseRecycler = null;
        target.textCategory = null;
        target.textStarted = null;
        target.textNotStarted = null;
        target.textCompleted = null;
        target.progressCategory = null;
        target.progressStarted = null;
        target.progressNotStarted = null;
        target.progressCompleted = null;
        target.categoryName = null;
        target.btnClose = null;
        target.progressBar = null;
        target.recyclerSubcategory = null;
        target.viewBack = null;
        target.subCategoryLayout = null;
    }
}
