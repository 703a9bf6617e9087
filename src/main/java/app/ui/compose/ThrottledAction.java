/*
 * Function0 that wraps another Function0 with a one-second throttle stored in a MutableLongState
 * owned by the caller. Wrappers built on the same clock therefore throttle each other. All three
 * kinds run the same check, so kind only selects an equivalent branch.
 */
package app.ui.compose;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final Function0 action;
    public final androidx.compose.runtime.MutableLongState clock;
    public final int kind;

    /**
     * The clock starts at whatever value the caller gives it; with 0, the first call passes
     * because the current time is far more than 1000 ms after the epoch.
     */
    public ThrottledAction(Function0 function0, androidx.compose.runtime.MutableLongState throttleClock, int i) {
        this.kind = i;
        this.action = function0;
        this.clock = throttleClock;
    }

    // Runs the action only if at least a second has passed since the last accepted run
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                androidx.compose.runtime.MutableLongState throttleClock = this.clock;
                // Example: clock 10000; a call at 10999 gives 999 and is skipped, while a call at
                // 11000 passes and sets the clock to 11000. If the clock holds a time ahead of
                // now, the difference is negative and calls are blocked until real time catches
                // up.
                if (currentTimeMillis - throttleClock.getLongValue() >= 1000) {
                    // The clock is updated before the action runs, so the one-second window still
                    // counts even if the action throws.
                    throttleClock.setLongValue(currentTimeMillis);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                androidx.compose.runtime.MutableLongState throttleClock2 = this.clock;
                if (currentTimeMillis2 - throttleClock2.getLongValue() >= 1000) {
                    throttleClock2.setLongValue(currentTimeMillis2);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                long currentTimeMillis3 = System.currentTimeMillis();
                androidx.compose.runtime.MutableLongState throttleClock3 = this.clock;
                if (currentTimeMillis3 - throttleClock3.getLongValue() >= 1000) {
                    throttleClock3.setLongValue(currentTimeMillis3);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
