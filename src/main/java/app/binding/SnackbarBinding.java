/*
 * Pairs a CustomSnackbarView, which getRoot returns, with a MaterialTextView for its text; both
 * come from the caller, and nothing here checks how the two are related.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obrolio.android.app.ui.xml.view.CustomSnackbarView;

public final class SnackbarBinding implements ViewBinding {
    public final CustomSnackbarView snackbar;
    public final MaterialTextView snackbarText;

    public SnackbarBinding(CustomSnackbarView customSnackbarView, MaterialTextView materialTextView) {
        this.snackbar = customSnackbarView;
        this.snackbarText = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.snackbar;
    }
}
