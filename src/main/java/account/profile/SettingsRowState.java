/*
 * Abstract row contract: exposes a ConsentCategory through getIcon, a ConsentStatus, an enabled
 * flag, and title and description texts.
 */
package account.profile;

import com.obrolio.android.core.ui.util.ResText;

import consent.ConsentStatus;
import consent.ConsentCategory;

public abstract class SettingsRowState {
    public abstract ConsentCategory getIcon();
    public abstract ConsentStatus getActiveState();
    public abstract boolean isEnabled();
    public abstract ResText getTitle();
    public abstract ResText getDescription();
}
