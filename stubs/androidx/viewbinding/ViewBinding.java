// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is not served here): a binding gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
