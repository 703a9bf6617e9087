/*
 * Maps GuestStatus ordinals to case numbers: ARRIVED to 1, HAIRCUT to 2, IN_LINE to 3,
 * NOT_RESPONDING to 4, and other constants to 0. The array has one slot for each constant.
 */
package app.checkin8;

import app.waitlist.GuestStatus;

// Ordinal lookup table for switches over GuestStatus.
public abstract class CheckInStepSwitchMapA {
    public static final int[] $SwitchMap$app$waitlist$GuestStatus;

    static {
        int[] mapping = new int[GuestStatus.values().length];
        // Each try catches NoSuchFieldError separately, so one absent constant leaves only its own
        // slot at 0.
        try {
            mapping[GuestStatus.ARRIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuestStatus.HAIRCUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuestStatus.IN_LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuestStatus.NOT_RESPONDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$waitlist$GuestStatus = mapping;
    }
}
