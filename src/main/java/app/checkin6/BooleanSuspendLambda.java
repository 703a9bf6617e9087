/*
 * Suspending two-argument lambda that gives back its Boolean argument. invoke builds a fresh copy
 * through q that holds the value, then runs that copy's body s. s returns the stored value without
 * ever suspending.
 */
package app.checkin6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends Ec.j_2 implements Function2 {
    public boolean value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // A null first argument fails while unboxing in q, because value is a primitive boolean.
        return ((BooleanSuspendLambda) q((kotlin.coroutines.Continuation) obj2, flag)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object value2) {
        BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, continuation);
        lambda.value = (Boolean) value2;
        return lambda;
    }

    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        return this.value;
    }

    public BooleanSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
