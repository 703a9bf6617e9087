package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding whose root layout holds a bottom navigation view.
 */
public final class NavigationBinding implements ViewBinding {
    public final BottomNavigationView navigation;
    public final ConstraintLayout root;

    public NavigationBinding(ConstraintLayout root, BottomNavigationView navigation) {
        this.root = root;
        this.navigation = navigation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
