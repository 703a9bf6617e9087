/*
 * Coroutine body that turns a Compose boolean state on when the captured progress step is
 * FINAL_ANIMATION. invoke builds a copy with the given continuation via q and runs it with Unit. s
 * reads, and may write, the shared MutableState once without suspending. The flag acts as a latch:
 * this code only writes while it is false, so once true it is never set back here.
 */
package app.checkin.ui2;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.checkin8.CheckInProgressState;

public final class FinalAnimationStateUpdate extends Ec.j_2 implements Function2 {
    public final CheckInProgressState step;
    public final androidx.compose.runtime.MutableState stateHolder;

    public FinalAnimationStateUpdate(CheckInProgressState checkInProgressState, androidx.compose.runtime.MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.step = checkInProgressState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((FinalAnimationStateUpdate) q((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        return new FinalAnimationStateUpdate(this.step, this.stateHolder, continuation);
    }

    @Override
    public final Object s(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState semaphore = this.stateHolder;
        // When the holder is already true nothing happens. When it is false it becomes true only
        // for FINAL_ANIMATION; a STEP_1 step writes false again, which leaves it effectively
        // unchanged.
        if (!((Boolean) semaphore.getValue()).booleanValue()) {
            semaphore.setValue(this.step == CheckInProgressState.FINAL_ANIMATION);
        }
        return Unit.INSTANCE;
    }
}
