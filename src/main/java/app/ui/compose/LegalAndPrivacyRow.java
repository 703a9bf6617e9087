/*
 * Singleton settings row returning fixed icon and title ints and staying non-clickable. Any two
 * instances compare equal by type, so the constant hash code agrees with equals.
 */
package app.ui.compose;

public final class LegalAndPrivacyRow extends SettingsRow {
    public static final LegalAndPrivacyRow INSTANCE = new LegalAndPrivacyRow();

    @Override
    public final int iconRes() {
        return 2131165449;
    }

    @Override
    public final int titleRes() {
        return 2131951654;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegalAndPrivacyRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1456053556;
    }

    public final String toString() {
        return "LegalAndPrivacy";
    }
}
