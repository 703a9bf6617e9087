/*
 * Lookup table from each ReviewState ordinal to a fixed case number, 1 to 6 in the order assigned
 * here, so switches over the state do not depend on the enum's ordinals; any ordinal without a
 * mapping reads 0.
 */
package app.di;

import review.ReviewState;

public abstract class ReviewStateSwitchMap {
    public static final int[] $SwitchMap$review$ReviewState;

    static {
        int[] iArr = new int[ReviewState.values().length];
        // Each assignment is guarded on its own: if a constant is absent at run time,
        // NoSuchFieldError is swallowed, that slot stays 0 and the other mappings still load.
        try {
            iArr[ReviewState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReviewState.DISPLAYED_OVER_SIX_MONTHS_AGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReviewState.DISPLAYED_UNDER_SIX_MONTHS_AGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReviewState.CHECKED_IN_OVER_ONE_WEEK_AGO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReviewState.CHECKED_IN_UNDER_ONE_WEEK_AGO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReviewState.NEVER_CHECKED_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$review$ReviewState = iArr;
    }
}
