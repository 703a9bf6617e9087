/*
 * Writes each LegacyCheckInProgressState it receives into the mutable state of a
 * CheckInViewModel3. invoke binds the state to a fresh copy through create and runs it at once.
 * The write happens without suspending, and Unit is returned.
 */
package app.checkin8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends continuations.SuspendLambda implements Function2 {
    public final CheckInViewModel3 stateHolder;
    /**
     * Set only by create, so each call carries its own state value.
     */
    public Object value;


    public StateUpdateLambda(CheckInViewModel3 checkinViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateHolder = checkinViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LegacyCheckInProgressState legacyCheckInProgressState = (LegacyCheckInProgressState) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        // Any argument that is not a LegacyCheckInProgressState fails the cast before the state is
        // touched.
        return ((StateUpdateLambda) create((coroutines.Continuation) proxy, legacyCheckInProgressState)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        StateUpdateLambda lambda = new StateUpdateLambda(stateHolder, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before writing anything.
        results.ResultChecks.throwOnFailure(obj);
        LegacyCheckInProgressState legacyCheckInProgressState = (LegacyCheckInProgressState) this.value;
        // Replaces the held state with the received one, so collectors of mutableState see the new
        // value.
        Object restCalls = CheckInViewModel3.Companion; stateHolder.mutableState.setValue(legacyCheckInProgressState);
        return Unit.INSTANCE;
    }
}
