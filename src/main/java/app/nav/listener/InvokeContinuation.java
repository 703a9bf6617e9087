/*
 * A two-argument coroutine body that passes a single value on to callback: invoke copies itself
 * with that value through create, then runs the copy.
 */
package app.nav.listener;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeContinuation extends Ec.j_2 implements Function2 {
    public final Function1 callback;
    /**
     * Set only by create on the new instance; an instance built directly by the constructor keeps
     * null.
     */
    public Object value;

    public InvokeContinuation(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokeContinuation) create((Continuation) continuation, value)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation continuation, Object value) {
        InvokeContinuation invokeContinuation = new InvokeContinuation(this.callback, continuation);
        invokeContinuation.value = value;
        return invokeContinuation;
    }

    @Override
    public final Object s(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so callback is not called.
        ResultKt.throwOnFailure(result);
        Object current = this.value;
        // callback receives the value stored by create, and its return value is dropped.
        this.callback.invoke(current);
        return Unit.INSTANCE;
    }
}
