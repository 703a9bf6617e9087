/*
 * Coroutine body that sends one captured AnimationType into an EventChannel and then completes.
 * invoke builds a fresh copy bound to the given continuation and runs it at once; create copies
 * the channel and value, so every run sends the same captured pair.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateCollectorContinuation extends suspending.SuspendLambda implements Function2 {
    public final events.EventChannel channel;
    public final animation.AnimationType animationType;

    public StateCollectorContinuation(events.EventChannel eventChannel, animation.AnimationType animationType, continuations.Continuation continuation) {
        super(2, continuation);
        this.channel = eventChannel;
        this.animationType = animationType;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke takes the scope first and the continuation second, but create takes them in the
        // opposite order; the scope is ignored by create.
        return ((StateCollectorContinuation) create((continuations.Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        return new StateCollectorContinuation(this.channel, this.animationType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is sent. send is called
        // directly with its result ignored and there is no suspension point, so the body always
        // returns Unit in one pass.
        results.ResultKt.throwOnFailure(obj);
        this.channel.send(this.animationType);
        return Unit.INSTANCE;
    }
}
