/*
 * Holds another guest's wait-list row with the same four fields, in the same constructor order, as
 * the signed-in user's row, so both can be filled by matching code.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of other_customer_row: another guest's row of the wait list (arrival checkmark, name, place in line).
 */
public final class OtherCustomerRowBinding implements ViewBinding {
    public final ImageView checkmarkIcon;
    public final ConstraintLayout root;
    public final MaterialTextView displayNameText;
    public final MaterialTextView placeInLineText;

    /**
     * Both text views share a type, so swapping name and place in line still compiles but shows
     * each value in the other's slot.
     */
    public OtherCustomerRowBinding(ImageView checkmarkIcon, ConstraintLayout root, MaterialTextView displayNameText, MaterialTextView placeInLineText) {
        this.checkmarkIcon = checkmarkIcon;
        this.root = root;
        this.displayNameText = displayNameText;
        this.placeInLineText = placeInLineText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
