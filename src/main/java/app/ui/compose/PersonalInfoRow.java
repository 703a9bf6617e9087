/*
 * Singleton settings row returning fixed icon and title ints, non-clickable by default. equals
 * accepts any instance of the class, and hashCode returns one constant to match.
 */
package app.ui.compose;

public final class PersonalInfoRow extends SettingsRow {
    public static final PersonalInfoRow INSTANCE = new PersonalInfoRow();

    @Override
    public final int iconRes() {
        return 2131165451;
    }

    @Override
    public final int titleRes() {
        return 2131951657;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalInfoRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 127080292;
    }

    public final String toString() {
        return "PersonalInfo";
    }
}
