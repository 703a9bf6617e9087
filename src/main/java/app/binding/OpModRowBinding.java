/*
 * Holds the views of one operational-message row so an adapter can set the icon and texts
 * directly; the constructor only stores the references it is given, and getRoot returns whatever
 * was passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of op_mod_row: one operational message of a salon (icon, message, name).
 */
public final class OpModRowBinding implements ViewBinding {
    public final ImageView iconImage;
    /**
     * root is the second constructor argument, after the icon, so callers must pass the views in
     * that order.
     */
    public final ConstraintLayout root;
    public final MaterialTextView messageText;
    public final MaterialTextView nameText;

    public OpModRowBinding(ImageView iconImage, ConstraintLayout root, MaterialTextView messageText, MaterialTextView nameText) {
        this.iconImage = iconImage;
        this.root = root;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
