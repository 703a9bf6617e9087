/*
 * Abstract contract for one theme choice: divider style, selection, click event, optional icon and
 * title.
 */
package account.profile;

import app.signin2.DisplaySettingsOptionClicked;

import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public abstract class ThemeOption {
    public abstract boolean hasFullDivider();
    public abstract boolean isSelected();
    public abstract DisplaySettingsOptionClicked getThemeMode();
    public abstract Text getIcon();
    public abstract ResText getTitle();
}
