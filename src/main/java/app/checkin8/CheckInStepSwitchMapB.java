/*
 * The same GuestStatus ordinal lookup as CheckInStepSwitchMapA, except that HAIRCUT and ARRIVED
 * are swapped to 1 and 2. IN_LINE stays 3, NOT_RESPONDING 4, and the rest 0.
 */
package app.checkin8;

import app.waitlist.GuestStatus;

// Ordinal lookup table for switches over GuestStatus.
public abstract class CheckInStepSwitchMapB {
    public static final int[] $SwitchMap$app$waitlist$GuestStatus;

    static {
        // Sized by values().length, so any GuestStatus ordinal is in range; slots that are never
        // set read 0.
        int[] mapping = new int[GuestStatus.values().length];
        try {
            mapping[GuestStatus.HAIRCUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuestStatus.ARRIVED.ordinal()] = 2;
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
