/*
 * A confirmation dialog, shared through INSTANCE, that supplies a title, a message and a primary
 * button text. It maps its primary action to the ConfirmCancelCheckIn event and its secondary
 * action to DismissCancelCheckIn. All instances compare equal and share a constant hash.
 */
package app.dialogs;

import app.checkin8.ConfirmCancelCheckIn;
import app.checkin8.DismissCancelCheckIn;
import app.checkin8.ScreenEvent;
import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class CancelCheckIn extends ConfirmationDialogBase {
    public static final CancelCheckIn INSTANCE = new CancelCheckIn(21);
    public static final ResText buttonText = new ResText(2131951933);
    public static final ResText messageText = new ResText(2131951934);
    public static final ResText titleText = new ResText(2131951931);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The constructor argument plays no part in equality, so any two instances are equal.
        if (!(obj instanceof CancelCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final ResText getPrimaryText() {
        return buttonText;
    }

    @Override
    public final Text getMessageText() {
        return messageText;
    }

    @Override
    public final Text getTitleText() {
        return titleText;
    }

    @Override
    public final int hashCode() {
        return -864996577;
    }

    @Override
    public final ScreenEvent getPrimaryEvent() {
        return ConfirmCancelCheckIn.INSTANCE;
    }

    @Override
    public final String toString() {
        return "CancelCheckIn";
    }

    @Override
    public final ScreenEvent getSecondaryEvent() {
        return DismissCancelCheckIn.INSTANCE;
    }

    public CancelCheckIn(int i) {
        super(i);
    }
}
