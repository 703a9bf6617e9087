package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The layout is the root. The text view is held separately for direct access.
 */
public final class LayoutTextBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final MaterialTextView text;

    public LayoutTextBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.layout = constraintLayout;
        this.text = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
