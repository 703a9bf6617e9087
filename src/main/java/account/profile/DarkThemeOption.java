/*
 * Theme option for dark mode. It has a full divider and no icon, and wraps ThemeMode.DARK in a new
 * click event on each call. Equality and hash depend only on isSelected.
 */
package account.profile;

import com.obrolio.android.R;
import app.signin2.DisplaySettingsOptionClicked;

import com.obrolio.android.core.ui.util.Text;
import app.theme.ThemeMode;
import com.obrolio.android.core.ui.util.ResText;

public final class DarkThemeOption extends ThemeOption {
    public final boolean isSelected;

    public DarkThemeOption(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean hasFullDivider() {
        // Fixed at true; the same constant is built into hashCode and toString.
        return true;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final DisplaySettingsOptionClicked getThemeMode() {
        return new DisplaySettingsOptionClicked(ThemeMode.DARK);
    }

    public final Text getIcon() {
        // Returns null, so callers must handle a missing icon.
        return null;
    }

    public final ResText getTitle() {
        return new ResText(R.string.settings_dark_mode);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DarkThemeOption)) {
            return false;
        }
        DarkThemeOption darkThemeOption = (DarkThemeOption) obj;

        return this.isSelected == darkThemeOption.isSelected;
    }

    public final int hashCode() {
        // Not selected gives 1237 + 1231 * 31 = 39398; selected gives 1231 + 38161 = 39392.
        return Boolean.hashCode(this.isSelected) + Boolean.hashCode(true) * 31;
    }

    public final String toString() {
        return "Dark(hasFullDivider=true, isSelected=" + this.isSelected + ")";
    }
}
