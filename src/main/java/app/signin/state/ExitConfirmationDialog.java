/*
 * A singleton confirmation dialog whose title, message and both button labels come from string
 * resources. Its primary event is RetryEvent and its secondary event is ExitConfirmationEvent. It
 * uses the same title and message resources and the same two events as RetryError, and differs
 * from it only in the button labels. Equality is by type alone.
 */
package app.signin.state;

import app.dialog.ConfirmationDialogBase;
import app.signin2.CompleteProfileEvent;
import app.signin2.ExitConfirmationEvent;
import app.signin2.RetryEvent;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ExitConfirmationDialog extends ConfirmationDialogBase {
    public static final ExitConfirmationDialog INSTANCE = new ExitConfirmationDialog(21);

    public ExitConfirmationDialog(int id) {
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
        return new ResText(2131951823);
    }

    @Override
    public Text getSecondaryText() {
        return new ResText(2131951824);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExitConfirmationDialog)) {
            return false;
        }
        // Any ExitConfirmationDialog equals any other, whatever id it was built with.
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value, consistent with type-only equality.
        return -1221870952;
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
        // Matches the string ExitConfirmationPrompt returns, so this text alone cannot tell the
        // two apart in logs.
        return "ExitConfirmation";
    }
}
