/*
 * A confirmation dialog with fixed title, message, confirm and cancel texts. It uses the same four
 * resource ids as ConfirmExitCheckInProgressAlertDialog, so both show identical content. Equality
 * depends on the type alone.
 */
package app.checkin8;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class LegacyConfirmExitCheckInProgressAlertDialog extends ConfirmationDialogBase {

    /**
     * Shared instance for callers; every instance of this type compares equal to it.
     */
    public static final LegacyConfirmExitCheckInProgressAlertDialog INSTANCE = new LegacyConfirmExitCheckInProgressAlertDialog(21);

    public static final ResText messageText = new ResText(2131952137);
    public static final ResText confirmText = new ResText(2131952136);
    public static final ResText titleText = new ResText(2131952135);
    public static final ResText cancelText = new ResText(2131952134);

    @Override
    public final ResText getTitleText() {
        return titleText;
    }

    @Override
    public final Text getCancelText() {
        return cancelText;
    }

    @Override
    public final Text getConfirmText() {
        return confirmText;
    }

    @Override
    public final Text getMessageText() {
        return messageText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any two instances are equal, since no field takes part in the comparison.
        if (!(o instanceof LegacyConfirmExitCheckInProgressAlertDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances, which is all instances, hashing alike.
        return 1542662736;
    }

    @Override
    public final String toString() {
        return "LegacyConfirmExitCheckInProgressAlertDialog";
    }

    public LegacyConfirmExitCheckInProgressAlertDialog(int i) {
        super(i);
    }
}
