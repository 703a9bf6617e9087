/*
 * Singleton settings section with no header, since headerRes returns null, whose rows are the
 * personal-info row then the favorites row. They are held in one static list shared by every
 * caller of rows().
 */
package app.ui.compose;

import collections.ListUtils;

import java.util.List;

public final class SignedInSection extends SettingsSection {
    public static final List ITEMS;
    /**
     * INSTANCE is built before the static block fills ITEMS, so ITEMS is null during construction
     * and must not be read from there.
     */
    public static final SignedInSection INSTANCE = new SignedInSection();

    static {
        ITEMS = ListUtils.listOf(new SettingsRow[]{PersonalInfoRow.INSTANCE, FavoritesRow.INSTANCE});
    }

    @Override
    public final Integer headerRes() {
        return null;
    }

    @Override
    public final List rows() {
        return ITEMS;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignedInSection)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1062585832;
    }

    public final String toString() {
        return "SignedInSection";
    }
}
