/*
 * A two-argument coroutine block that copies each MetadataState it receives into the held
 * MutableStateFlow. f builds a fresh instance carrying the value through q, and s then sets that
 * value on the flow.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCollector extends Ec.j_2 implements Function2 {
    public final kotlinx.coroutines.flow.MutableStateFlow $stateFlow;
    public Object value;

    public StateUpdateCollector(kotlinx.coroutines.flow.MutableStateFlow stateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$stateFlow = stateFlow;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The cast happens here, before q runs, so a value of any other type fails at this point.
        return ((StateUpdateCollector) q((kotlin.coroutines.Continuation) obj2, (MetadataState) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        StateUpdateCollector stateUpdateCollector = new StateUpdateCollector(this.$stateFlow, continuation);
        stateUpdateCollector.value = obj;
        return stateUpdateCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        // Replaces the flow's current value; collectors of that flow see only the latest
        // MetadataState.
        this.$stateFlow.setValue((MetadataState) this.value);
        return Unit.INSTANCE;
    }
}
