/*
 * Copies each CheckInState2 it receives into a MutableStateFlow. invoke binds the value to a fresh
 * copy through create and runs it at once. The write happens without suspending, and Unit is
 * returned.
 */
package app.checkin8;

import app.home.state.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentCheckInStateLambda extends continuations.SuspendLambda implements Function2 {
    public final MutableStateFlow stateFlow;
    /**
     * Holds the state handed to create, so separate calls never share a value.
     */
    public Object value;


    public RecentCheckInStateLambda(MutableStateFlow mutableStateFlow, coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CheckInState2 checkInState2 = (CheckInState2) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        // A non-CheckInState2 argument fails here with ClassCastException before any state
        // changes.
        return ((RecentCheckInStateLambda) create((coroutines.Continuation) proxy, checkInState2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        RecentCheckInStateLambda lambda = new RecentCheckInStateLambda(stateFlow, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(obj);
        CheckInState2 checkInState2 = (CheckInState2) this.value;
        // Replaces the flow's current value, so collectors see the latest state.
        stateFlow.setValue(checkInState2);
        return Unit.INSTANCE;
    }
}
