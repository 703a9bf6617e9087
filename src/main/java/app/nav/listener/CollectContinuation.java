/*
 * A coroutine body that, when run, takes the view model's actionFlow and wraps it in a
 * SuspendingCollector together with an InvokeContinuation carrying callback. It then hands that
 * collector to W_2.p along with context.
 */
package app.nav.listener;

import Zc.W_2;

import androidx.lifecycle.s_2;

import app.signin2.SuspendingCollector;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectContinuation extends SuspendLambda implements Function2 {
    public final s_2 context;
    public final Function1 callback;
    public final StateViewModel repository;

    public CollectContinuation(StateViewModel repository, s_2 context, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, which ignores the scope, and runs its
        // body with Unit.
        return ((CollectContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation continuation, Object value) {
        return new CollectContinuation(this.repository, this.context, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown here, before anything else runs.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.Flow flow = this.repository.actionFlow;
        // Built with a null continuation; InvokeContinuation.create makes a new instance, holding
        // a value, on each invoke.
        InvokeContinuation invokeContinuation = new InvokeContinuation(this.callback, null);
        SuspendingCollector collector = new SuspendingCollector(flow, 23, invokeContinuation);
        W_2.p(collector, this.context);
        // Returns Unit directly and never reports suspension, so the body finishes in one step
        // once W_2.p returns.
        return Unit.INSTANCE;
    }
}
