/*
 * Check-in type, exposed through a shared INSTANCE, that supplies a title resource and two maps
 * from CheckInProgressState to message resource ids, one light and one dark. The maps and the
 * title are fixed in the static block, and the getters cast the stored Objects back to Map on
 * every call. Equality depends on type alone, so any two instances are equal and share one fixed
 * hash.
 */
package app.checkin.ui2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.checkin8.CheckInProgressState;
import common.CheckInTypeState;

public final class OnlineStateCheckIn extends CheckInTypeState {
    public static final OnlineStateCheckIn INSTANCE = new OnlineStateCheckIn(25);
    /**
     * Keys are only STEP_1, STEP_2 and FINAL_ANIMATION; looking up any other state in either map
     * yields null.
     */
    public static final Object lightMessages;
    public static final int titleRes;
    public static final Object darkMessages;

    @Override
    public final Map getDarkMessages() {
        return (Map) OnlineStateCheckIn.darkMessages;
    }

    @Override
    public final int getTitleRes() {
        return OnlineStateCheckIn.titleRes;
    }

    @Override
    public final Map getLightMessages() {
        return (Map) OnlineStateCheckIn.lightMessages;
    }

    /**
     * Returns true for any OnlineStateCheckIn, which is consistent with the constant hashCode
     * below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineStateCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1572980059;
    }

    @Override
    public final String toString() {
        return "OnlineStateCheckIn";
    }

    public OnlineStateCheckIn(int i) {
        super(i);
    }

    static {
        // The STEP_1 and STEP_2 ids here are the same as in WalkStateCheckIn; the FINAL_ANIMATION
        // ids differ.
        lightMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131951725)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131951726)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131951729))});
        titleRes = 2131951727;
        darkMessages = MapsKt.mapOf(new Pair[]{new Pair(CheckInProgressState.STEP_1, Integer.valueOf(2131886085)), new Pair(CheckInProgressState.STEP_2, Integer.valueOf(2131886081)), new Pair(CheckInProgressState.FINAL_ANIMATION, Integer.valueOf(2131886083))});
    }
}
