/*
 * Base type for settings rows: subclasses supply icon and title ints, and rows are non-clickable
 * unless they override isClickable.
 */
package app.ui.compose;

public abstract class SettingsRow {
    public abstract int iconRes();

    public abstract int titleRes();

    public boolean isClickable() {
        return false;
    }
}
