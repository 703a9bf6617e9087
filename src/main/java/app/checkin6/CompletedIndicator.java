/*
 * Singleton ConstrainBinder with full alpha and full progress (both 1.0); ArrivalState2 and
 * HaircutState use it as a start or end tint.
 */
package app.checkin6;

import app.holder.ConstrainBinder;

public final class CompletedIndicator extends ConstrainBinder {
    public static final CompletedIndicator INSTANCE = new CompletedIndicator();

    @Override
    public final float alpha() {
        return 1.0F;
    }

    @Override
    public final float progress() {
        return 1.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All instances are equal, consistent with the constant hashCode.
        return obj instanceof CompletedIndicator;
    }

    @Override
    public final int hashCode() {
        return -1122599939;
    }

    @Override
    public final String toString() {
        return "Completed";
    }
}
