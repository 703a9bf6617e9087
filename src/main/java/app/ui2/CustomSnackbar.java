/*
 * A Snackbar subclass that passes its context, two parent view groups and callback straight to
 * BaseSnackbar and adds no behaviour. One static Factory instance is exposed as Companion for
 * callers that create these snackbars.
 */
package app.ui2;

import android.content.Context;
import android.view.ViewGroup;

import snackbar.BaseSnackbar;
import snackbar.SnackbarCallback;

import org.jetbrains.annotations.NotNull;

public final class CustomSnackbar extends BaseSnackbar {
    @NotNull
    public static final Factory Companion = new Factory();

    public CustomSnackbar(Context context, ViewGroup viewGroup, ViewGroup viewGroup2, SnackbarCallback snackbarCallback) {
        super(context, viewGroup, viewGroup2, snackbarCallback);
    }

    /** Makes CustomSnackbars; SnackbarFactory holds the factory functions. */
    public static final class Factory {
    }
}
