/*
 * Immutable state for the Google sign-in button. It fixes the method, Google icon and label, and
 * stores the enabled and processing flags from the constructor. Equality compares the class first
 * and then both flags, and the hash mixes the same two flags.
 */
package account.profile;

import com.obrolio.android.R;
import com.obrolio.android.core.model.signin.SignInMethod;
import com.obrolio.android.core.ui.util.ResText;

public final class GoogleSignInButtonState extends SignInButtonState {
    public final boolean isEnabled;

    public final boolean isProcessing;

    public final SignInMethod getSignInMethod() {
        return SignInMethod.GOOGLE;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isProcessing() {
        return this.isProcessing;
    }

    public final int getIconResId() {
        return R.drawable.ic_google;
    }

    public final ResText getLabel() {
        // Builds a new ResText on every call rather than caching one.
        return new ResText(R.string.settings_sign_in_button_google);
    }

    public GoogleSignInButtonState(boolean isEnabled, boolean isProcessing) {
        this.isEnabled = isEnabled;
        this.isProcessing = isProcessing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check keeps other sign-in button states from matching, even when their
        // flags are equal.
        if (!(obj instanceof GoogleSignInButtonState)) {
            return false;
        }
        GoogleSignInButtonState googleSignInButtonState = (GoogleSignInButtonState) obj;

        if (this.isEnabled != googleSignInButtonState.isEnabled) {
            return false;
        }

        return this.isProcessing == googleSignInButtonState.isProcessing;
    }

    public final int hashCode() {
        // Example: both flags false gives 1237 + 1237 * 31 = 39584.
        return Boolean.hashCode(this.isProcessing) + Boolean.hashCode(this.isEnabled) * 31;
    }

    public final String toString() {
        return "Google(isEnabled=" + this.isEnabled + ", isProcessing=" + this.isProcessing + ")";
    }
}
