// The app's transforming flow collector (kind 1: each value goes through the suspend transform, and the result is emitted downstream).
package Zc;

import app.sheet.SheetFlowContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class v_2 implements FlowCollector {
    public final FlowCollector a;
    public final Function2 b;
    public final int c;

    public v_2(FlowCollector downstream, Function2 transform, int kind) {
        this.a = downstream;
        this.b = transform;
        this.c = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return a(value, continuation);
    }

    public Object a(Object value, Continuation continuation) {
        SheetFlowContinuation state;
        if (continuation instanceof SheetFlowContinuation && (((SheetFlowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SheetFlowContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SheetFlowContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.collector = this.a;
                state.label = 1;
                result = this.b.invoke(value, state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        FlowCollector downstream = state.collector;
        state.collector = null;
        state.label = 2;
        if (downstream.emit(result, state) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
