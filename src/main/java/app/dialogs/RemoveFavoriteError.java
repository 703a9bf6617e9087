/*
 * A confirmation dialog, shared through INSTANCE, that supplies a fixed title and message. Every
 * instance compares equal and hashes to one constant.
 */
package app.dialogs;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class RemoveFavoriteError extends ConfirmationDialogBase {
    public static final RemoveFavoriteError INSTANCE = new RemoveFavoriteError(21);
    public static final ResText messageText = new ResText(2131951879);
    /**
     * The same title resource that AddFavoriteError uses; only the message differs between the
     * two.
     */
    public static final ResText titleText = new ResText(2131951878);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the constructor argument, so any two instances are equal.
        if (!(obj instanceof RemoveFavoriteError)) {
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
        return 1231393108;
    }

    @Override
    public final String toString() {
        return "RemoveFavoriteError";
    }

    public RemoveFavoriteError(int i) {
        super(i);
    }
}
