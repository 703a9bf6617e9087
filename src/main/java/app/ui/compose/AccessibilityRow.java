/*
 * Singleton settings row that returns fixed icon and title ints and, unlike the SettingsRow
 * default, reports itself clickable. Equality checks type only, so every instance compares equal,
 * and the constant hashCode keeps equals and hashCode consistent.
 */
package app.ui.compose;

public final class AccessibilityRow extends SettingsRow {
    public static final AccessibilityRow INSTANCE = new AccessibilityRow();

    @Override
    public final int iconRes() {
        return 2131165405;
    }

    @Override
    public final int titleRes() {
        return 2131951644;
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 39611568;
    }

    public final String toString() {
        return "AccessibilityNotice";
    }
}
