/*
 * Singleton settings row that returns fixed icon and title ints and stays non-clickable by
 * default. Any two instances are equal, so a single constant hash code is consistent with equals.
 */
package app.ui.compose;

public final class DisplaySettingsRow extends SettingsRow {
    public static final DisplaySettingsRow INSTANCE = new DisplaySettingsRow();

    @Override
    public final int iconRes() {
        return 2131165398;
    }

    @Override
    public final int titleRes() {
        return 2131951649;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySettingsRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 234829551;
    }

    public final String toString() {
        return "DisplaySettings";
    }
}
