/*
 * Suspend lambda whose invoke ignores its Unit argument and builds a fresh instance through
 * create. It then runs invokeSuspend with Unit.INSTANCE and always returns UnitResult.INSTANCE,
 * whatever invokeSuspend returned.
 */
package app.checkin7;

import app.checkin8.UnitResult;
import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

public final class CheckInResumeLambda extends SuspendLambda implements Function2 {

    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = (Unit) value;
        ((CheckInResumeLambda) create((Continuation) continuation, unit)).invokeSuspend(Unit.INSTANCE);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The passed value is ignored, and arity 2 matches the two-argument invoke.
        return new CheckInResumeLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the result carries a failure. Invoke always passes Unit.INSTANCE, so on that
        // path this step returns normally.
        ResultKt.throwOnFailure(result);
        return UnitResult.INSTANCE;
    }

    public CheckInResumeLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
