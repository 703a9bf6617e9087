/*
 * A singleton dialog that supplies its title, message and both button labels from string
 * resources. It overrides no event or action getter, so those come unchanged from
 * ConfirmationDialogBase. Equality is by type, with one fixed hash code.
 */
package app.signin.state;

import app.dialog.ConfirmationDialogBase;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ExitConfirmationPrompt extends ConfirmationDialogBase {
    public static final ExitConfirmationPrompt INSTANCE = new ExitConfirmationPrompt(21);

    public ExitConfirmationPrompt(int id) {
        super(id);
    }

    @Override
    public ResText getTitleText() {
        return new ResText(2131952329);
    }

    @Override
    public Text getMessageText() {
        return new ResText(2131952330);
    }

    @Override
    public Text getPrimaryText() {
        return new ResText(2131952331);
    }

    @Override
    public Text getSecondaryText() {
        return new ResText(2131952332);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExitConfirmationPrompt)) {
            return false;
        }
        // True for any ExitConfirmationPrompt, as no field is compared.
        return true;
    }

    @Override
    public int hashCode() {
        return 1268690013;
    }

    @Override
    public String toString() {
        // The same text ExitConfirmationDialog prints, so this string cannot be used to
        // distinguish them.
        return "ExitConfirmation";
    }
}
