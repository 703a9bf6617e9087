/*
 * One binding for layouts that are a single root view; viewType picks the class getRoot casts that
 * view to.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class AnyViewBinding implements ViewBinding {
    public final int viewType;
    public final View view;

    public AnyViewBinding(View view, int viewType) {
        this.viewType = viewType;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // 0 casts to FragmentContainerView, 1 to MaterialTextView and any other value to
        // ConstraintLayout; a view of another class throws ClassCastException.
        switch (this.viewType) {
            case 0:
                return (FragmentContainerView) this.view;
            case 1:
                return (MaterialTextView) this.view;
            default:
                return (ConstraintLayout) this.view;
        }
    }
}
