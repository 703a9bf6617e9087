/*
 * Singleton AppHelpers step indicator with scale factor 1.0 and base size 8; CurrentState uses
 * size 12 and UpcomingState scales down to 0.6.
 */
package app.checkin6;

import app.helpers.AppHelpers;

public final class CompletedState extends AppHelpers {
    public static final CompletedState INSTANCE = new CompletedState();

    @Override
    public final float scaleFactor() {
        return 1.0F;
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
        return obj instanceof CompletedState;
    }

    @Override
    public final int hashCode() {
        return -92300638;
    }

    @Override
    public final String toString() {
        return "Completed";
    }
}
