package app.checkin6;

import app.helpers.AppHelpers;

/**
 * Singleton AppHelpers step indicator with scale factor 0.6 and base size 8, scaled below
 * CompletedState and CurrentState, which both use 1.0.
 */
public final class UpcomingState extends AppHelpers {
    public static final UpcomingState INSTANCE = new UpcomingState();

    @Override
    public final float scaleFactor() {
        return 0.6F;
    }

    @Override
    public final float baseSize() {
        return 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, matching the fixed hashCode.
        return obj instanceof UpcomingState;
    }

    @Override
    public final int hashCode() {
        return -1144881691;
    }

    @Override
    public final String toString() {
        return "Upcoming";
    }
}
