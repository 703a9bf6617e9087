package app.ui.compose;

import runtime.ThrottleClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * All three kind values apply the same throttle, and the clock may be shared between instances.
 * Example: with the last accepted run at 5000 ms, a call at 5999 is skipped and a call at 6000
 * runs.
 */
public final class ThrottledAction implements Function0 {
    public final Function0 action;
    public final ThrottleClock clock;
    public final int kind;

    public ThrottledAction(Function0 function0, ThrottleClock throttleClock, int i) {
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
                ThrottleClock throttleClock = this.clock;
                // lastTime is updated before the action is invoked. A reentrant call from inside
                // the action is therefore rejected, and a run that throws still starts a new
                // one-second window.
                if (currentTimeMillis - throttleClock.getLastTime() >= 1000) {
                    throttleClock.setLastTime(currentTimeMillis);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                ThrottleClock throttleClock2 = this.clock;
                if (currentTimeMillis2 - throttleClock2.getLastTime() >= 1000) {
                    throttleClock2.setLastTime(currentTimeMillis2);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                long currentTimeMillis3 = System.currentTimeMillis();
                ThrottleClock throttleClock3 = this.clock;
                if (currentTimeMillis3 - throttleClock3.getLastTime() >= 1000) {
                    throttleClock3.setLastTime(currentTimeMillis3);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
