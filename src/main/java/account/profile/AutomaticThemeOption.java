/*
 * Theme option for automatic mode. Selection comes from the constructor and the divider flag is
 * fixed at false. getThemeMode wraps ThemeMode.AUTOMATIC in a new click event on each call. Only
 * isSelected takes part in equality.
 */
package account.profile;

import com.obrolio.android.R;
import app.signin2.DisplaySettingsOptionClicked;

import com.obrolio.android.core.ui.util.Text;
import app.theme.ThemeMode;
import com.obrolio.android.core.ui.util.ResText;

public final class AutomaticThemeOption extends ThemeOption {
    public final boolean isSelected;

    public AutomaticThemeOption(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean hasFullDivider() {
        return false;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final DisplaySettingsOptionClicked getThemeMode() {
        return new DisplaySettingsOptionClicked(ThemeMode.AUTOMATIC);
    }

    public final Text getIcon() {
        // The icon is given as a text resource, not as a drawable id.
        return new ResText(R.string.settings_auto_theme_icon);
    }

    public final ResText getTitle() {
        return new ResText(R.string.settings_auto_mode);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutomaticThemeOption)) {
            return false;
        }
        AutomaticThemeOption automaticThemeOption = (AutomaticThemeOption) obj;

        return this.isSelected == automaticThemeOption.isSelected;
    }

    public final int hashCode() {
        // The constant false term stands in for hasFullDivider. When selected this gives 1231 +
        // 1237 * 31 = 39578.
        return Boolean.hashCode(this.isSelected) + Boolean.hashCode(false) * 31;
    }

    public final String toString() {
        // The divider value is written as a literal because it never varies.
        return "Automatic(hasFullDivider=false, isSelected=" + this.isSelected + ")";
    }
}
