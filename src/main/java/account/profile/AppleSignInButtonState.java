/*
 * Immutable state for the Apple sign-in button. The method, icon and label are fixed, while the
 * enabled and processing flags come from the constructor. equals and hashCode use only those two
 * flags, so two instances with equal flags are interchangeable as keys or in comparisons.
 */
package account.profile;

import com.obrolio.android.R;
import com.obrolio.android.core.model.signin.SignInMethod;
import com.obrolio.android.core.ui.util.ResText;

public final class AppleSignInButtonState extends SignInButtonState {
    public final boolean isEnabled;

    public final boolean isProcessing;

    public final SignInMethod getSignInMethod() {
        return SignInMethod.APPLE;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isProcessing() {
        return this.isProcessing;
    }

    public final int getIconResId() {
        return R.drawable.ic_apple;
    }

    public final ResText getLabel() {
        // Builds a new ResText on every call rather than caching one.
        return new ResText(R.string.settings_sign_in_button_apple);
    }

    public AppleSignInButtonState(boolean isEnabled, boolean isProcessing) {
        this.isEnabled = isEnabled;
        this.isProcessing = isProcessing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other SignInButtonState subclasses never compare equal, even when their flags match.
        if (!(obj instanceof AppleSignInButtonState)) {
            return false;
        }
        AppleSignInButtonState appleSignInButtonState = (AppleSignInButtonState) obj;

        if (this.isEnabled != appleSignInButtonState.isEnabled) {
            return false;
        }

        return this.isProcessing == appleSignInButtonState.isProcessing;
    }

    public final int hashCode() {
        // Example: enabled true and processing false gives 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.isProcessing) + Boolean.hashCode(this.isEnabled) * 31;
    }

    public final String toString() {
        return "Apple(isEnabled=" + this.isEnabled + ", isProcessing=" + this.isProcessing + ")";
    }
}
