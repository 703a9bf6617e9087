/*
 * Singleton ConstrainBinder with alpha 0.6 and progress 0.0, against CompletedIndicator's 1.0 and
 * 1.0; ArrivalState2 and InLineState2 use it as a tint.
 */
package app.checkin6;

import app.holder.ConstrainBinder;

public final class UpcomingIndicator extends ConstrainBinder {
    public static final UpcomingIndicator INSTANCE = new UpcomingIndicator();

    @Override
    public final float alpha() {
        return 0.6F;
    }

    @Override
    public final float progress() {
        return 0.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, matching the fixed hashCode.
        return obj instanceof UpcomingIndicator;
    }

    @Override
    public final int hashCode() {
        return 1315734826;
    }

    @Override
    public final String toString() {
        return "Upcoming";
    }
}
