package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrolio.android.core.ui.xml.view.InputFieldView;

/**
 * Binding for a form with five input fields, an image, a progress bar and a submit button. The
 * coordinator is the root.
 */
public final class FormBinding implements ViewBinding {
    public final InputFieldView fifthInput;
    public final InputFieldView firstInput;
    public final InputFieldView fourthInput;
    public final ImageView image;
    public final ProgressBar progress;
    public final CoordinatorLayout root;
    public final InputFieldView secondInput;
    public final MaterialButton submitButton;
    public final InputFieldView thirdInput;

    /**
     * Parameters are positional and five of them share the InputFieldView type. Swapping two of
     * them still compiles but binds the wrong views.
     */
    public FormBinding(CoordinatorLayout parent, InputFieldView firstInput, InputFieldView secondInput, InputFieldView thirdInput, ImageView image, InputFieldView fourthInput, ProgressBar progress, InputFieldView fifthInput, MaterialButton submitButton) {
        this.root = parent;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.image = image;
        this.fourthInput = fourthInput;
        this.progress = progress;
        this.fifthInput = fifthInput;
        this.submitButton = submitButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
