// What the data binding compiler generates for this app (no @BindingAdapter in the code, so empty); written by hand here.
package android.databinding;

public interface DataBindingComponent {
}
