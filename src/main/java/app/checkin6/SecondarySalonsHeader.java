/*
 * Singleton home-list item with the fixed label and key SecondarySalonsHeaderItem, which toString
 * also returns. All instances are equal by type and share a constant hash.
 */
package app.checkin6;

public final class SecondarySalonsHeader extends HomeItem {
    public static final SecondarySalonsHeader instance = new SecondarySalonsHeader();

    @Override
    public final String label() {
        return "SecondarySalonsHeaderItem";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SecondarySalonsHeader) && true);
    }

    @Override
    public final int hashCode() {
        return -60104318;
    }

    @Override
    public final String toString() {
        return "SecondarySalonsHeaderItem";
    }
}
