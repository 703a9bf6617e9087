/*
 * Theme option for light mode. It has no icon and no full divider, and wraps ThemeMode.LIGHT in a
 * new click event on each call. Only isSelected varies, so it alone decides equality and hash.
 */
package account.profile;

import com.obrolio.android.R;
import app.signin2.DisplaySettingsOptionClicked;

import com.obrolio.android.core.ui.util.Text;
import app.theme.ThemeMode;
import com.obrolio.android.core.ui.util.ResText;

public final class LightThemeOption extends ThemeOption {
    public final boolean isSelected;

    public LightThemeOption(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean hasFullDivider() {
        return false;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final DisplaySettingsOptionClicked getThemeMode() {
        return new DisplaySettingsOptionClicked(ThemeMode.LIGHT);
    }

    public final Text getIcon() {
        // Returns null, so callers must handle a missing icon.
        return null;
    }

    public final ResText getTitle() {
        return new ResText(R.string.settings_light_mode);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightThemeOption)) {
            return false;
        }
        LightThemeOption lightThemeOption = (LightThemeOption) obj;

        return this.isSelected == lightThemeOption.isSelected;
    }

    public final int hashCode() {
        // Not selected gives 1237 + 1237 * 31 = 39584; selected gives 1231 + 38347 = 39578.
        return Boolean.hashCode(this.isSelected) + Boolean.hashCode(false) * 31;
    }

    public final String toString() {
        return "Light(hasFullDivider=false, isSelected=" + this.isSelected + ")";
    }
}
