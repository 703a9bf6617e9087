package snackbar;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * The content view's part in the bar's show and hide animations.
 */
public interface SnackbarCallback extends ContentViewCallback {
}
