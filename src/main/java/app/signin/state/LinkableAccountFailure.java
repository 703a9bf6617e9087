/*
 * A singleton dialog with a title, message and two button labels from string resources. It uses
 * the same title and message resources as SignInFailure. Unlike the other dialogs, it overrides
 * the action getters, which return SalonScreenEvent values. LinkableAccountEvent is the primary
 * action and SignInCompletedEvent the secondary. Equality is by type alone.
 */
package app.signin.state;

import app.dialog.ConfirmationDialogBase;
import app.signin2.LinkableAccountEvent;
import app.signin2.SalonScreenEvent;
import app.signin2.SignInCompletedEvent;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class LinkableAccountFailure extends ConfirmationDialogBase {
    public static final LinkableAccountFailure INSTANCE = new LinkableAccountFailure(21);

    public LinkableAccountFailure(int id) {
        super(id);
    }

    @Override
    public ResText getTitleText() {
        return new ResText(2131952138);
    }

    @Override
    public Text getMessageText() {
        return new ResText(2131952134);
    }

    @Override
    public Text getPrimaryText() {
        return new ResText(2131952529);
    }

    @Override
    public Text getSecondaryText() {
        return new ResText(2131952530);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkableAccountFailure)) {
            return false;
        }
        // Any LinkableAccountFailure equals any other, because the id is not compared.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash code, matching type-only equality.
        return 1669744828;
    }

    /**
     * Overrides the action getters rather than the event getters, so any event getters on this
     * dialog are those of ConfirmationDialogBase.
     */
    @Override
    public SalonScreenEvent getPrimaryAction() {
        return LinkableAccountEvent.INSTANCE;
    }

    @Override
    public SalonScreenEvent getSecondaryAction() {
        return SignInCompletedEvent.INSTANCE;
    }

    @Override
    public String toString() {
        return "LinkableAccountFailure";
    }
}
