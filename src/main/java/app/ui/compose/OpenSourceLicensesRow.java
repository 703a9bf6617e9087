/*
 * Singleton settings row with fixed icon and title ints and the inherited non-clickable default.
 * Equality ignores state because there is none, so every instance shares one constant hash code.
 */
package app.ui.compose;

public final class OpenSourceLicensesRow extends SettingsRow {
    public static final OpenSourceLicensesRow INSTANCE = new OpenSourceLicensesRow();

    @Override
    public final int iconRes() {
        return 2131165447;
    }

    @Override
    public final int titleRes() {
        return 2131951656;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenSourceLicensesRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1922616909;
    }

    public final String toString() {
        return "OpenSourceLicenses";
    }
}
