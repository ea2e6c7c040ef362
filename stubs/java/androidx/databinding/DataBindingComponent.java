// Stand-in for the androidx data-binding runtime (not the library's code): the component type the
// bindings are built with. The app's adapters are all static, so it carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
