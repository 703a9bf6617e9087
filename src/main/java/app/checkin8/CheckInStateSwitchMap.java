/*
 * Maps CheckInStage ordinals to case numbers: STEP_1 to 1, STEP_2 to 2, FINAL_ANIMATION to 3, and
 * anything else to 0.
 */
package app.checkin8;

// Ordinal lookup table for switches over CheckInStage.
public abstract class CheckInStateSwitchMap {
    public static final int[] $SwitchMap$app$checkin8$CheckInStage;

    static {
        int[] mapping = new int[CheckInStage.values().length];
        // A NoSuchFieldError from an absent constant is swallowed, which leaves its slot at 0
        // while the remaining assignments still run.
        try {
            mapping[CheckInStage.STEP_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckInStage.STEP_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckInStage.FINAL_ANIMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$checkin8$CheckInStage = mapping;
    }
}
