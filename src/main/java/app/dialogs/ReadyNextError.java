/*
 * A confirmation dialog, shared through INSTANCE, that supplies only a fixed title and message
 * text. Its equals and hashCode make every instance equivalent to every other.
 */
package app.dialogs;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ReadyNextError extends ConfirmationDialogBase {
    public static final ReadyNextError INSTANCE = new ReadyNextError(21);
    public static final ResText messageText = new ResText(2131952359);
    public static final ResText titleText = new ResText(2131952357);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked: no field is compared, so the constructor argument is ignored.
        if (!(obj instanceof ReadyNextError)) {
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
        // A constant value keeps the hash consistent with equals.
        return -795304122;
    }

    @Override
    public final String toString() {
        return "ReadyNextError";
    }

    public ReadyNextError(int i) {
        super(i);
    }
}
