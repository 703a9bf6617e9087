/*
 * Flow that forwards collection of a wrapped delegate flow, with each emission routed through one
 * of three collector wrapper types. The wrapper type and its integer argument depend only on
 * caseIndex, fixed at construction. SuspendMapper covers indexes 0 to 9, CheckInFlowEmitter covers
 * 10 to 21, and ActionStateFlowMapper covers 22 and above as well as any negative index. Each
 * collect call builds a new wrapper around the downstream collector, so repeated collections share
 * no wrapper state.
 */
package app.checkin7;

import app.checkin8.ActionStateFlowMapper;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.home.state.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Stateless apart from its two final fields; the delegate is collected again on every call to
 * collect.
 */
public final class CollectorDispatch implements Flow {

    /**
     * Selects the wrapper. Any value outside 0 to 26, including negative values, falls to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Upstream flow whose values reach the caller's collector only through the chosen wrapper.
     */
    public final Flow delegate;

    // Collects the delegate through a collector wrapper chosen by caseIndex
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch has the same shape: wrap the collector, collect the delegate, then report
        // suspension or completion.
        switch (caseIndex) {
            // For indexes 0 to 9 the SuspendMapper argument is caseIndex plus 20. For example,
            // index 3 gives SuspendMapper(collector, 23).
            case 0:
                SuspendMapper suspendMapper = new SuspendMapper(collector, 20);
                Object result = delegate.collect(suspendMapper, continuation);
                // A COROUTINE_SUSPENDED result from the delegate is passed back so the caller
                // suspends too. Any other result is replaced by Unit.INSTANCE, so the delegate's
                // own return value never reaches the caller.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                SuspendMapper suspendMapper1 = new SuspendMapper(collector, 21);
                Object result1 = delegate.collect(suspendMapper1, continuation);
                return result1 == CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : Unit.INSTANCE;
            case 2:
                SuspendMapper suspendMapper2 = new SuspendMapper(collector, 22);
                Object result2 = delegate.collect(suspendMapper2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 3:
                SuspendMapper suspendMapper3 = new SuspendMapper(collector, 23);
                Object result3 = delegate.collect(suspendMapper3, continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 4:
                SuspendMapper suspendMapper4 = new SuspendMapper(collector, 24);
                Object result4 = delegate.collect(suspendMapper4, continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 5:
                SuspendMapper suspendMapper5 = new SuspendMapper(collector, 25);
                Object result5 = delegate.collect(suspendMapper5, continuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            case 6:
                SuspendMapper suspendMapper6 = new SuspendMapper(collector, 26);
                Object result6 = delegate.collect(suspendMapper6, continuation);
                return result6 == CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            case 7:
                SuspendMapper suspendMapper7 = new SuspendMapper(collector, 27);
                Object result7 = delegate.collect(suspendMapper7, continuation);
                return result7 == CoroutineSingletons.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 8:
                SuspendMapper suspendMapper8 = new SuspendMapper(collector, 28);
                Object result8 = delegate.collect(suspendMapper8, continuation);
                return result8 == CoroutineSingletons.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            case 9:
                SuspendMapper suspendMapper9 = new SuspendMapper(collector, 29);
                Object result9 = delegate.collect(suspendMapper9, continuation);
                return result9 == CoroutineSingletons.COROUTINE_SUSPENDED ? result9 : Unit.INSTANCE;
            // For indexes 10 to 21 the CheckInFlowEmitter arguments are not contiguous: 0, 4, 5,
            // 9, 10, 11, 19, 21, 22, 23, 24, 25, in index order.
            case 10:
                CheckInFlowEmitter flowEmitter = new CheckInFlowEmitter(collector, 0);
                Object result10 = delegate.collect(flowEmitter, continuation);
                return result10 == CoroutineSingletons.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
            case 11:
                CheckInFlowEmitter flowEmitter1 = new CheckInFlowEmitter(collector, 4);
                Object result11 = delegate.collect(flowEmitter1, continuation);
                return result11 == CoroutineSingletons.COROUTINE_SUSPENDED ? result11 : Unit.INSTANCE;
            case 12:
                CheckInFlowEmitter flowEmitter2 = new CheckInFlowEmitter(collector, 5);
                Object result12 = delegate.collect(flowEmitter2, continuation);
                return result12 == CoroutineSingletons.COROUTINE_SUSPENDED ? result12 : Unit.INSTANCE;
            case 13:
                // Index 13 maps to argument 9. This is one of the places where the emitter
                // argument differs from both the index and the SuspendMapper offset.
                CheckInFlowEmitter flowEmitter3 = new CheckInFlowEmitter(collector, 9);
                Object result13 = delegate.collect(flowEmitter3, continuation);
                return result13 == CoroutineSingletons.COROUTINE_SUSPENDED ? result13 : Unit.INSTANCE;
            case 14:
                CheckInFlowEmitter flowEmitter4 = new CheckInFlowEmitter(collector, 10);
                Object result14 = delegate.collect(flowEmitter4, continuation);
                return result14 == CoroutineSingletons.COROUTINE_SUSPENDED ? result14 : Unit.INSTANCE;
            case 15:
                CheckInFlowEmitter flowEmitter5 = new CheckInFlowEmitter(collector, 11);
                Object result15 = delegate.collect(flowEmitter5, continuation);
                return result15 == CoroutineSingletons.COROUTINE_SUSPENDED ? result15 : Unit.INSTANCE;
            case 16:
                // Index 16 jumps to argument 19, and index 17 continues at 21, so argument 20 is
                // never used by this dispatcher.
                CheckInFlowEmitter flowEmitter6 = new CheckInFlowEmitter(collector, 19);
                Object result16 = delegate.collect(flowEmitter6, continuation);
                return result16 == CoroutineSingletons.COROUTINE_SUSPENDED ? result16 : Unit.INSTANCE;
            case 17:
                CheckInFlowEmitter flowEmitter7 = new CheckInFlowEmitter(collector, 21);
                Object result17 = delegate.collect(flowEmitter7, continuation);
                return result17 == CoroutineSingletons.COROUTINE_SUSPENDED ? result17 : Unit.INSTANCE;
            case 18:
                CheckInFlowEmitter flowEmitter8 = new CheckInFlowEmitter(collector, 22);
                Object result18 = delegate.collect(flowEmitter8, continuation);
                return result18 == CoroutineSingletons.COROUTINE_SUSPENDED ? result18 : Unit.INSTANCE;
            case 19:
                CheckInFlowEmitter flowEmitter9 = new CheckInFlowEmitter(collector, 23);
                Object result19 = delegate.collect(flowEmitter9, continuation);
                return result19 == CoroutineSingletons.COROUTINE_SUSPENDED ? result19 : Unit.INSTANCE;
            case 20:
                CheckInFlowEmitter flowEmitter10 = new CheckInFlowEmitter(collector, 24);
                Object result20 = delegate.collect(flowEmitter10, continuation);
                return result20 == CoroutineSingletons.COROUTINE_SUSPENDED ? result20 : Unit.INSTANCE;
            case 21:
                CheckInFlowEmitter flowEmitter11 = new CheckInFlowEmitter(collector, 25);
                Object result21 = delegate.collect(flowEmitter11, continuation);
                return result21 == CoroutineSingletons.COROUTINE_SUSPENDED ? result21 : Unit.INSTANCE;
            // For indexes 22 to 26 the ActionStateFlowMapper argument is caseIndex minus 22. For
            // example, index 25 gives argument 3.
            case 22:
                ActionStateFlowMapper actionStateMapper = new ActionStateFlowMapper(collector, 0);
                Object result22 = delegate.collect(actionStateMapper, continuation);
                return result22 == CoroutineSingletons.COROUTINE_SUSPENDED ? result22 : Unit.INSTANCE;
            case 23:
                ActionStateFlowMapper actionStateMapper1 = new ActionStateFlowMapper(collector, 1);
                Object result23 = delegate.collect(actionStateMapper1, continuation);
                return result23 == CoroutineSingletons.COROUTINE_SUSPENDED ? result23 : Unit.INSTANCE;
            case 24:
                ActionStateFlowMapper actionStateMapper2 = new ActionStateFlowMapper(collector, 2);
                Object result24 = delegate.collect(actionStateMapper2, continuation);
                return result24 == CoroutineSingletons.COROUTINE_SUSPENDED ? result24 : Unit.INSTANCE;
            case 25:
                ActionStateFlowMapper actionStateMapper3 = new ActionStateFlowMapper(collector, 3);
                Object result25 = delegate.collect(actionStateMapper3, continuation);
                return result25 == CoroutineSingletons.COROUTINE_SUSPENDED ? result25 : Unit.INSTANCE;
            case 26:
                ActionStateFlowMapper actionStateMapper4 = new ActionStateFlowMapper(collector, 4);
                Object result26 = delegate.collect(actionStateMapper4, continuation);
                return result26 == CoroutineSingletons.COROUTINE_SUSPENDED ? result26 : Unit.INSTANCE;
            // Catches index 27, any larger index and every negative index. All of these use
            // ActionStateFlowMapper with argument 6, and argument 5 is never produced.
            default:
                ActionStateFlowMapper actionStateMapper5 = new ActionStateFlowMapper(collector, 6);
                Object result27 = delegate.collect(actionStateMapper5, continuation);
                return result27 == CoroutineSingletons.COROUTINE_SUSPENDED ? result27 : Unit.INSTANCE;
        }
    }

    /**
     * The parameter order is flow first, then caseIndex. It is the reverse of the field order, so
     * callers must pass the flow first.
     */
    public CollectorDispatch(Flow flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = flow;
    }

}
