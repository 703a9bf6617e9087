/*
 * Singleton settings section with a fixed header int whose rows are the communication row followed
 * by the display row. The list is a static built once, so rows() hands every caller the same List
 * object.
 */
package app.ui.compose;

import collections.ListUtils;

import java.util.List;

public final class PreferencesSection extends SettingsSection {
    public static final List ITEMS;
    /**
     * INSTANCE is created before the static block assigns ITEMS, so ITEMS is still null while the
     * constructor runs; rows() is only usable after class initialisation completes.
     */
    public static final PreferencesSection INSTANCE = new PreferencesSection();

    static {
        ITEMS = ListUtils.listOf(new SettingsRow[]{CommunicationSettingsRow.INSTANCE, DisplaySettingsRow.INSTANCE});
    }

    @Override
    public final Integer headerRes() {
        return 2131951658;
    }

    @Override
    public final List rows() {
        return ITEMS;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferencesSection)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1365950308;
    }

    public final String toString() {
        return "Preferences";
    }
}
