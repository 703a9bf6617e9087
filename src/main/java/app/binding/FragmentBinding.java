/*
 * Binds a layout whose root is a FragmentContainerView, the single view this binding holds and
 * returns as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.obrolio.android.R;

public final class FragmentBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentBinding(FragmentContainerView container) {
        this.container = container;
    }

    /** Inflates fragment_bottom_sheet: the host of the sheet's navigation graph. */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, parent, attachToParent);
        // When attached, inflate returns the parent rather than the new view, so the newly added
        // root is read back as the parent's last child.
        return new FragmentBinding((FragmentContainerView) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
