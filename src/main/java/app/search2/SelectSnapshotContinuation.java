/*
 * Switches a SearchModeController to a given SearchSnapshot as a coroutine body. It stores the
 * snapshot in the controller's modeState, then passes up to three follow-up objects to Wc.I_2.q in
 * the same scope. invoke makes a fresh copy bound to the new continuation through q and runs s on
 * that copy.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectSnapshotContinuation extends Ec.j_2 implements Function2 {
    public Object scope;
    public final SearchModeController viewModel;
    public final Integer index;
    public final SearchSnapshot snapshot;

    public SelectSnapshotContinuation(SearchModeController viewModel, SearchSnapshot snapshot, Integer index, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.snapshot = snapshot;
        this.index = index;
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object scope) {
        SelectSnapshotContinuation selectSnapshotContinuation = new SelectSnapshotContinuation(this.viewModel, this.snapshot, this.index, continuation);
        // The scope must be kept on the copy, because s casts this field to CoroutineScope;
        // without it s would pass null along.
        selectSnapshotContinuation.scope = scope;
        return selectSnapshotContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((SelectSnapshotContinuation) q((kotlin.coroutines.Continuation) continuation, coroutineScope)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // modeState is set synchronously, before any follow-up object is created.
        this.viewModel.modeState.setValue(this.snapshot);
        Integer prefetchIndex = this.index;
        // A null index skips the prefetch step; an index of 3 passes 3 to PrefetchLambda. The
        // SalonFetchContinuation and SalonLoadContinuation steps are built in every case.
        if (prefetchIndex != null) {
            Wc.I_2.q(coroutineScope, null, null, new PrefetchLambda(this.viewModel, prefetchIndex.intValue(), null), 3);
        }
        Wc.I_2.q(coroutineScope, null, null, new SalonFetchContinuation(this.viewModel, this.snapshot, null), 3);
        // s returns whatever this final Wc.I_2.q call returns, not Unit.
        return Wc.I_2.q(coroutineScope, null, null, new SalonLoadContinuation(this.viewModel, this.snapshot, null), 3);
    }
}
