/*
 * A singleton confirmation dialog whose title and two button labels come from string resources. It
 * has no message. Its only event is the primary one, ExitConfirmationEvent, and its secondary
 * event is null. Equality depends on type alone, so every ErrorState equals INSTANCE and shares
 * one fixed hash code.
 */
package app.signin.state;

import app.dialog.ConfirmationDialogBase;
import app.signin2.CompleteProfileEvent;
import app.signin2.ExitConfirmationEvent;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ErrorState extends ConfirmationDialogBase {
    /**
     * Built with id 21, the same id every other dialog here passes, so the id alone does not tell
     * them apart.
     */
    public static final ErrorState INSTANCE = new ErrorState(21);

    public ErrorState(int id) {
        super(id);
    }

    @Override
    public ResText getTitleText() {
        return new ResText(2131951820);
    }

    @Override
    public Text getMessageText() {
        // Returns null, unlike every other dialog here, each of which supplies a message resource.
        return null;
    }

    @Override
    public Text getPrimaryText() {
        return new ResText(2131951821);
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
        if (!(o instanceof ErrorState)) {
            return false;
        }
        // Any two ErrorState objects are equal, even if built with different ids, because no field
        // is compared.
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with type-only equality.
        return -1090692861;
    }

    @Override
    public CompleteProfileEvent getPrimaryEvent() {
        return ExitConfirmationEvent.INSTANCE;
    }

    @Override
    public CompleteProfileEvent getSecondaryEvent() {
        return null;
    }

    @Override
    public String toString() {
        return "Error";
    }
}
