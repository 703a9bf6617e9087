/*
 * Immutable state for the email sign-in button. The method, mail icon and label are fixed, and
 * only the enabled and processing flags vary per instance. Those two flags alone decide equality,
 * hash and string form, so equal flags mean equal states.
 */
package account.profile;

import com.obrolio.android.R;
import com.obrolio.android.core.model.signin.SignInMethod;
import com.obrolio.android.core.ui.util.ResText;

public final class EmailSignInButtonState extends SignInButtonState {
    public final boolean isEnabled;

    public final boolean isProcessing;

    public final SignInMethod getSignInMethod() {
        return SignInMethod.EMAIL;
    }

    /**
     * Reports the flag set at construction; no other state changes it.
     */
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isProcessing() {
        return this.isProcessing;
    }

    public final int getIconResId() {
        return R.drawable.ic_mail;
    }

    public final ResText getLabel() {
        return new ResText(R.string.settings_sign_in_button_email);
    }

    public EmailSignInButtonState(boolean isEnabled, boolean isProcessing) {
        this.isEnabled = isEnabled;
        this.isProcessing = isProcessing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A Google or Apple state with the same flags still compares unequal.
        if (!(obj instanceof EmailSignInButtonState)) {
            return false;
        }
        EmailSignInButtonState emailSignInButtonState = (EmailSignInButtonState) obj;

        if (this.isEnabled != emailSignInButtonState.isEnabled) {
            return false;
        }

        return this.isProcessing == emailSignInButtonState.isProcessing;
    }

    public final int hashCode() {
        // Example: both flags true gives 1231 + 1231 * 31 = 39392.
        return Boolean.hashCode(this.isProcessing) + Boolean.hashCode(this.isEnabled) * 31;
    }

    public final String toString() {
        return "Email(isEnabled=" + this.isEnabled + ", isProcessing=" + this.isProcessing + ")";
    }
}
