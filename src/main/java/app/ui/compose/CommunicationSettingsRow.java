/*
 * Singleton settings row that returns fixed icon and title ints and keeps the inherited
 * non-clickable default. equals matches any instance of this type, which is why hashCode can
 * return one constant.
 */
package app.ui.compose;

public final class CommunicationSettingsRow extends SettingsRow {
    public static final CommunicationSettingsRow INSTANCE = new CommunicationSettingsRow();

    @Override
    public final int iconRes() {
        return 2131165376;
    }

    @Override
    public final int titleRes() {
        return 2131951645;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunicationSettingsRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1234861437;
    }

    public final String toString() {
        return "CommunicationSettings";
    }
}
