/*
 * Singleton HomeItem marking the haircut reminder banner in a list; label and toString return the
 * same fixed string, and any two instances are equal.
 */
package app.checkin6;

public final class HaircutReminderBannerItem extends HomeItem {
    public static final HaircutReminderBannerItem INSTANCE = new HaircutReminderBannerItem();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HaircutReminderBannerItem;
    }

    @Override
    public final int hashCode() {
        return -1734194199;
    }

    @Override
    public final String toString() {
        return "HaircutReminderBannerItem";
    }

    @Override
    public final String label() {
        return "HaircutReminderBannerItem";
    }
}
