/*
 * Lookup table, indexed by CheckInPhase ordinal, that gives switch statements a small case number
 * for each of four phases.
 */
package app.checkin.ui2;

import checkinstate.CheckInPhase;

public abstract class CheckInStepMapping {
    public static final int[] $SwitchMap$checkinstate$CheckInPhase;

    static {
        // Sized to the enum at class load. Phases not listed, and any listed name missing at run
        // time (caught NoSuchFieldError), keep the default 0, which is outside the values 1 to 4
        // set here.
        int[] mapping = new int[CheckInPhase.values().length];
        try {
            mapping[CheckInPhase.BEGIN_CHECK_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckInPhase.GETTING_SPOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckInPhase.CHECK_IN_COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckInPhase.FINAL_ANIMATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$checkinstate$CheckInPhase = mapping;
    }
}
