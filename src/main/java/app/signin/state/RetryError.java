/*
 * A singleton error dialog with a title, message and two button labels from string resources. It
 * has the same events as ExitConfirmationDialog: RetryEvent as primary and ExitConfirmationEvent
 * as secondary. It shares that dialog's title and message, but has its own primary label and the
 * secondary label ErrorState uses. Equality is by type alone.
 */
package app.signin.state;

import app.dialog.ConfirmationDialogBase;
import app.signin2.CompleteProfileEvent;
import app.signin2.ExitConfirmationEvent;
import app.signin2.RetryEvent;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class RetryError extends ConfirmationDialogBase {
    public static final RetryError INSTANCE = new RetryError(21);

    public RetryError(int id) {
        super(id);
    }

    @Override
    public ResText getTitleText() {
        return new ResText(2131951818);
    }

    @Override
    public Text getMessageText() {
        return new ResText(2131951819);
    }

    @Override
    public Text getPrimaryText() {
        // This resource, 2131951825, is the only label that differs from ExitConfirmationDialog's,
        // whose primary label is 2131951823.
        return new ResText(2131951825);
    }

    @Override
    public Text getSecondaryText() {
        return new ResText(2131951822);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetryError)) {
            return false;
        }
        // True for any RetryError, since no field is compared.
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value, consistent with type-only equality.
        return 1513801253;
    }

    @Override
    public CompleteProfileEvent getPrimaryEvent() {
        return RetryEvent.INSTANCE;
    }

    @Override
    public CompleteProfileEvent getSecondaryEvent() {
        return ExitConfirmationEvent.INSTANCE;
    }

    @Override
    public String toString() {
        return "RetryError";
    }
}
