/*
 * A Flow that, when collected, hands collection to the wrapped source, wrapping the downstream
 * collector in a ScheduleCollector together with the view model, a LocalTime and a boxed Long. The
 * value it returns is either the coroutine suspension marker or Unit.
 */
package app.checkin2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.home.state.Flow;
import app.home.state.FlowCollector;
import app.schedule.ScheduleCollector;
import app.signin2.SuspendingCollector;

import java.time.LocalTime;

import kotlin.Unit;

public final class DayScheduleFlow implements Flow {
    public final SuspendingCollector source;
    public final CheckInViewModel rule;
    public final java.time.LocalTime $transform;
    public final Long offsetMinutes;

    public DayScheduleFlow(SuspendingCollector suspendingCollector, CheckInViewModel checkInViewModel, java.time.LocalTime localTime, Long l) {
        this.source = suspendingCollector;
        this.rule = checkInViewModel;
        this.$transform = localTime;
        this.offsetMinutes = l;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new ScheduleCollector is built on each collect, so separate collections share no
        // collector state.
        Object b = this.source.collect(
            new ScheduleCollector(
                flowCollector,
                this.rule,
                this.$transform,
                this.offsetMinutes,
                1
            ),
            continuation
        );
        // Any result other than COROUTINE_SUSPENDED becomes Unit.INSTANCE, so callers only ever
        // see those two values.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
