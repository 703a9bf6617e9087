/*
 * A confirmation dialog, shared through INSTANCE, that supplies only a fixed title and message
 * text. Every instance compares equal and has the same hash, so INSTANCE and any other copy are
 * interchangeable.
 */
package app.dialogs;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class AddFavoriteError extends ConfirmationDialogBase {
    public static final AddFavoriteError INSTANCE = new AddFavoriteError(21);
    public static final ResText messageText = new ResText(2131951875);
    /**
     * This is the same title resource that RemoveFavoriteError uses, so both dialogs show one
     * title.
     */
    public static final ResText titleText = new ResText(2131951878);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the constructor argument: any two instances of this class are equal.
        if (!(obj instanceof AddFavoriteError)) {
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
        return 770299007;
    }

    @Override
    public final String toString() {
        return "AddFavoriteError";
    }

    public AddFavoriteError(int i) {
        super(i);
    }
}
