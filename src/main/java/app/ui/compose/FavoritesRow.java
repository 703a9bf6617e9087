/*
 * Singleton settings row with fixed icon and title ints and the default non-clickable behaviour.
 * All instances are equal by type, so the constant hashCode satisfies the equals contract.
 */
package app.ui.compose;

public final class FavoritesRow extends SettingsRow {
    public static final FavoritesRow INSTANCE = new FavoritesRow();

    @Override
    public final int iconRes() {
        return 2131165403;
    }

    @Override
    public final int titleRes() {
        return 2131951651;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesRow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1983315519;
    }

    public final String toString() {
        return "Favorites";
    }
}
