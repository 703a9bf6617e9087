package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A bottom bar with a custom content view, shown over the given parent like a Snackbar.
 */
public abstract class BaseSnackbar extends BaseTransientBottomBar<BaseSnackbar> {
    protected BaseSnackbar(Context context, ViewGroup parent, View content, SnackbarCallback callback) {
        super(context, parent, content, callback);
    }
}
