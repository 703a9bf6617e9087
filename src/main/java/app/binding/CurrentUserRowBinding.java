/*
 * Holds the views of the signed-in user's wait-list row so an adapter can fill them in directly;
 * the constructor only stores the references it is given, so whoever builds it decides which view
 * counts as the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of current_user_row: the signed-in user's row of the wait list (arrival checkmark, name, place in line).
 */
public final class CurrentUserRowBinding implements ViewBinding {
    public final ImageView checkmarkIcon;
    public final ConstraintLayout root;
    public final MaterialTextView displayNameText;
    public final MaterialTextView placeInLineText;

    public CurrentUserRowBinding(ImageView checkmarkIcon, ConstraintLayout root, MaterialTextView displayNameText, MaterialTextView placeInLineText) {
        this.checkmarkIcon = checkmarkIcon;
        this.root = root;
        this.displayNameText = displayNameText;
        this.placeInLineText = placeInLineText;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed in as root, unchanged.
        return this.root;
    }
}
