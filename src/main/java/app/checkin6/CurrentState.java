/*
 * Singleton AppHelpers step indicator with scale factor 1.0 and base size 12, the largest of the
 * three step indicators here; the other two use 8.
 */
package app.checkin6;

import app.helpers.AppHelpers;

public final class CurrentState extends AppHelpers {
    public static final CurrentState INSTANCE = new CurrentState();

    @Override
    public final float scaleFactor() {
        return 1.0F;
    }

    @Override
    public final float baseSize() {
        return 12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, matching the fixed hashCode.
        return obj instanceof CurrentState;
    }

    @Override
    public final int hashCode() {
        return -2138731632;
    }

    @Override
    public final String toString() {
        return "Current";
    }
}
