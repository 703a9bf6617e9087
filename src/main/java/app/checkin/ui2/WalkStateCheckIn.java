/*
 * Check-in type, exposed through a shared INSTANCE, whose light and dark message maps are keyed by
 * CheckInProgressState, set once in the static block and read back through Map casts. Equality
 * depends only on the type, so every instance equals every other and hashes to one constant.
 */
package app.checkin.ui2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.checkin8.CheckInProgressState;
import common.CheckInTypeState;

public final class WalkStateCheckIn extends CheckInTypeState {
    public static final WalkStateCheckIn INSTANCE = new WalkStateCheckIn(25);
    public static final Object lightMessages;
    public static final Object darkMessages;

    @Override
    public final Map getDarkMessages() {
        return (Map) WalkStateCheckIn.darkMessages;
    }

    @Override
    public final Map getLightMessages() {
        return (Map) WalkStateCheckIn.lightMessages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkStateCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1090076908;
    }

    @Override
    public final String toString() {
        return "WalkStateInCheckIn";
    }

    public WalkStateCheckIn(int i) {
        super(i);
    }

    static {
        // Combines the STEP_1 and STEP_2 ids of OnlineStateCheckIn with the FINAL_ANIMATION ids of
        // SelfStateCheckIn, in both the light and the dark map; other states map to nothing.
        lightMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131951725)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131951726)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131951740))});
        darkMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131886085)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131886081)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131886080))});
    }
}
