/*
 * Abstract contract for one sign-in button: its method, enabled and processing flags, a drawable
 * id and a label.
 */
package account.profile;

import com.obrolio.android.core.model.signin.SignInMethod;
import com.obrolio.android.core.ui.util.ResText;

public abstract class SignInButtonState {
    public abstract SignInMethod getSignInMethod();
    public abstract boolean isEnabled();
    public abstract boolean isProcessing();
    public abstract int getIconResId();
    public abstract ResText getLabel();
}
