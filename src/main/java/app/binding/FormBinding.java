/*
 * Binds the address editor layout. inflate builds the view tree and looks up five input fields, a
 * close image, a progress bar and an update button by id through require. It then hands them to
 * the constructor, which stores them as fields. A missing id ends binding with a
 * NullPointerException, so inflate never returns a binding with a view left out.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrolio.android.R;

import com.google.android.material.button.MaterialButton;
import com.obrolio.android.core.ui.xml.view.InputFieldView;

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
     * Parameter order differs from the field list; it matches the order in which inflate passes
     * the views.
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

    /** Inflates layout/fragment_update_address (the address editor) and binds its views. */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attaching is left to
        // the addView below; with attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.fragment_update_address, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Ids map to fields by position: addressLineOne, addressLineTwo and city go to the first
        // three inputs, closeButton to image, postalCode to fourthInput, progressBar to progress,
        // stateInput to fifthInput and updateButton to submitButton.
        return new FormBinding(root, require(root, R.id.addressLineOneInput), require(root, R.id.addressLineTwoInput),
                require(root, R.id.cityInput), require(root, R.id.closeButton), require(root, R.id.postalCodeInput),
                require(root, R.id.progressBar), require(root, R.id.stateInput), require(root, R.id.updateButton));
    }

    /** The child with id, or a NullPointerException naming the missing id. */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
