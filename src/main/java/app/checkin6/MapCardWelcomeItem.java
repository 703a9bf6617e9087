/*
 * Singleton home-list item whose label, and so key, is primaryItemLabel(0), namely PrimaryItem[0].
 * All instances are equal by type and share a constant hash. toString returns a different text
 * from the label.
 */
package app.checkin6;

public final class MapCardWelcomeItem extends HomeItem {
    public static final MapCardWelcomeItem instance = new MapCardWelcomeItem();
    public static final String label = HomeItem.primaryItemLabel(0);

    @Override
    public final String label() {
        return label;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof MapCardWelcomeItem) && true);
    }

    @Override
    public final int hashCode() {
        return -634735242;
    }

    @Override
    public final String toString() {
        return "MapCardWelcomeViewItem";
    }
}
