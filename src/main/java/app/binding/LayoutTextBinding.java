/*
 * Binds a ConstraintLayout root and one MaterialTextView, both supplied by the caller; getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutTextBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final MaterialTextView text;
    /** text under the name the important-info subheader row reads it by. */
    public final MaterialTextView subheaderMessage;

    /**
     * text and subheaderMessage always receive the same object, so either name reaches the one
     * view.
     */
    public LayoutTextBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.layout = constraintLayout;
        this.text = materialTextView;
        this.subheaderMessage = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
