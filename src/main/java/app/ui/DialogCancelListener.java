/*
 * Turns every cancellation of a dialog into a dispatch of the OnDialogDismissed singleton. It
 * holds no state besides the view model, so repeated cancels dispatch repeatedly.
 */
package app.ui;

import android.content.DialogInterface;

import app.splash.AppNotificationsViewModel;
import app.splash.OnDialogDismissed;

/**
 * [DialogInterface.OnCancelListener] that notifies the supplied view model
 * when the dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final AppNotificationsViewModel viewModel;

    public DialogCancelListener(AppNotificationsViewModel appNotificationsViewModel) {
        this.viewModel = appNotificationsViewModel;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        OnDialogDismissed dialogDismissed = OnDialogDismissed.INSTANCE;
        this.viewModel.dispatch(dialogDismissed);
    }
}
