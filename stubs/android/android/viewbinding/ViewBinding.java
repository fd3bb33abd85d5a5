// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding, not served), not the library's code.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
