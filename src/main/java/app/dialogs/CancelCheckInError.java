/*
 * A confirmation dialog, shared through INSTANCE, that supplies only a fixed title and message. It
 * defines no button text or events of its own, so those come from ConfirmationDialogBase.
 */
package app.dialogs;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class CancelCheckInError extends ConfirmationDialogBase {
    public static final CancelCheckInError INSTANCE = new CancelCheckInError(21);
    public static final ResText messageText = new ResText(2131951937);
    public static final ResText titleText = new ResText(2131951935);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance matches, whatever int it was built with.
        if (!(obj instanceof CancelCheckInError)) {
            return false;
        }
        return true;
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
        // A constant hash matches equals, which treats all instances as one.
        return -1841378775;
    }

    @Override
    public final String toString() {
        return "CancelCheckInError";
    }

    public CancelCheckInError(int i) {
        super(i);
    }
}
