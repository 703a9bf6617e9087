/*
 * Coroutine body that records an integer in a Compose MutableState and then has a View announce a
 * message to accessibility services. invoke copies the captured value, view, message and state
 * into a new instance via q and runs it with Unit. s does both steps in one pass without
 * suspending, so the state change and the announcement happen together.
 */
package app.checkin.ui2;


import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnnounceStateUpdate extends Ec.j_2 implements Function2 {
    public final int value;
    public final View view;
    public final String message;
    public final androidx.compose.runtime.MutableState stateHolder;

    public AnnounceStateUpdate(int i, View view, String str, androidx.compose.runtime.MutableState semaphore, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.message = str;
        this.stateHolder = semaphore;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each launch works on a fresh copy; the scope is only passed through to q, which does not
        // use it.
        return ((AnnounceStateUpdate) q((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        int i = this.value;
        return new AnnounceStateUpdate(i, this.view, this.message, this.stateHolder, continuation);
    }

    @Override
    public final Object s(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is written before the announcement: for a value of 3 the holder becomes 3 and
        // then the message is spoken, whatever the holder held before.
        this.stateHolder.setValue(new Integer(this.value));
        this.view.announceForAccessibility(this.message);
        return Unit.INSTANCE;
    }
}
