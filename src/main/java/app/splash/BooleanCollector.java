/*
 * A two-argument coroutine block that receives a Boolean and yields the same value back. f copies
 * the value into a fresh instance through q, and s then returns it boxed.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanCollector extends Ec.j_2 implements Function2 {
    public boolean value;

    public BooleanCollector(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((BooleanCollector) q((kotlin.coroutines.Continuation) obj2, (Boolean) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        BooleanCollector booleanCollector = new BooleanCollector(2, continuation);
        booleanCollector.value = ((Boolean) obj).booleanValue();
        return booleanCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        return Boolean.valueOf(this.value);
    }
}
