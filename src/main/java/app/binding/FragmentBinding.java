package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the fragment container, which is also its root.
 */
public final class FragmentBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
