/*
 * Binds the bottom navigation layout: inflate creates it and finds the BottomNavigationView under
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrolio.android.R;

public final class NavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout root;

    public NavigationBinding(ConstraintLayout root, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    /** Inflates fragment_bottom_nav: the tab graph's host above the bottom navigation. */
    public static NavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_bottom_nav, parent, attachToParent);
        // Attaching makes inflate return the parent, so the new root is read back as the parent's
        // last child.
        ConstraintLayout root = (ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
        // findViewById's result is stored without a null check, unlike the lookups in FormBinding
        // and ItemLayoutBinding.
        return new NavigationBinding(root, root.findViewById(R.id.bottomNavigation));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
