/*
 * A coroutine body that runs action and then sets state to true; each time invoke is called,
 * create copies action and state into a fresh instance.
 */
package app.nav.listener;


import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagContinuation extends Ec.j_2 implements Function2 {
    public final Function0 action;
    public final androidx.compose.runtime.MutableState state;

    public ResetFlagContinuation(Function0 action, androidx.compose.runtime.MutableState state, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, but create does not keep it.
        return ((ResetFlagContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation continuation, Object value) {
        return new ResetFlagContinuation(this.action, this.state, continuation);
    }

    @Override
    public final Object s(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before action runs.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        // Set only after action returns normally, so an exception from action leaves state as it
        // was.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
