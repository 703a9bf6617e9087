/*
 * A sign-in failure dialog and the only dialog here that carries state: an authenticationFailure
 * flag. Its title and message match those of LinkableAccountFailure, and its button labels have
 * their own resources. The flag changes none of the texts, only equality, hashing and toString.
 */
package app.signin.state;

import app.shared.AppUtils;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class SignInFailure extends AppUtils {
    public final boolean authenticationFailure;

    public SignInFailure(boolean authenticationFailure) {
        super(21);
        // The flag is stored but not read by any text getter, so both values give identical
        // titles, messages and labels.
        this.authenticationFailure = authenticationFailure;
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
        return new ResText(2131952524);
    }

    @Override
    public Text getSecondaryText() {
        return new ResText(2131952525);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInFailure)) {
            return false;
        }
        SignInFailure that = (SignInFailure) o;
        // Two instances are equal only when their flags match, e.g. new SignInFailure(true) does
        // not equal new SignInFailure(false).
        return this.authenticationFailure == that.authenticationFailure;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects always hash
        // alike.
        return Boolean.hashCode(this.authenticationFailure);
    }

    @Override
    public String toString() {
        // For example, new SignInFailure(true) prints SignInFailure(isAuthenticationFailure=true).
        StringBuilder sb = new StringBuilder("SignInFailure(isAuthenticationFailure=");
        sb.append(this.authenticationFailure);
        sb.append(")");
        return sb.toString();
    }
}
