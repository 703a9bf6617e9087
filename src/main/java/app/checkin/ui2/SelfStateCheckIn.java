/*
 * Check-in type, exposed through a shared INSTANCE, with light and dark maps from
 * CheckInProgressState to message resource ids, filled once in the static block. Unlike
 * OnlineStateCheckIn, it overrides no title getter. The getters cast the stored Objects back to
 * Map, and equality is by type, so all instances are equal with one constant hash.
 */
package app.checkin.ui2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.checkin8.CheckInProgressState;
import common.CheckInTypeState;

public final class SelfStateCheckIn extends CheckInTypeState {
    public static final SelfStateCheckIn INSTANCE = new SelfStateCheckIn(25);
    public static final Object lightMessages;
    public static final Object darkMessages;

    @Override
    public final Map getDarkMessages() {
        return (Map) SelfStateCheckIn.darkMessages;
    }

    @Override
    public final Map getLightMessages() {
        return (Map) SelfStateCheckIn.lightMessages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelfStateCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 137526228;
    }

    @Override
    public final String toString() {
        return "SelfStateCheckIn";
    }

    public SelfStateCheckIn(int i) {
        super(i);
    }

    static {
        // Only STEP_1, STEP_2 and FINAL_ANIMATION have entries; the FINAL_ANIMATION ids here are
        // also used by WalkStateCheckIn.
        lightMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131951739)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131951728)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131951740))});
        darkMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131886084)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131886082)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131886080))});
    }
}
