/*
 * Coroutine body that makes a View announce a fixed message to accessibility services. invoke
 * builds a fresh copy bound to the supplied continuation through q, then starts it with Unit; s
 * does the single announcement and returns Unit without suspending.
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

public final class AnnounceAccessibility extends Ec.j_2 implements Function2 {
    public final View view;
    public final String message;

    public AnnounceAccessibility(View view, String message, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is only cast and handed to q, which ignores it; each call runs on a
        // new instance that reuses the captured view and message.
        return ((AnnounceAccessibility) q((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        return new AnnounceAccessibility(this.view, this.message, continuation);
    }

    @Override
    public final Object s(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Kotlin Result, so the announcement only runs
        // after a successful start.
        ResultKt.throwOnFailure(obj);
        this.view.announceForAccessibility(this.message);
        return Unit.INSTANCE;
    }
}
