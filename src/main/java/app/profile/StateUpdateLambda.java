/*
 * A suspend lambda that writes each DataResult it receives into the repository's loadingState.
 * Calling invoke casts the value, then q makes a fresh copy bound to the same repository and
 * holding that value. Calling s on the copy does the write, so the instance invoke is called on
 * never has its own dataResult read.
 */
package app.profile;

import app.result.DataResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends Ec.j_2 implements Function2 {
    public Object dataResult;
    public final UserProfileRepository viewModel;

    public StateUpdateLambda(kotlin.coroutines.Continuation continuation, UserProfileRepository userProfileRepository) {
        super(2, continuation);
        this.viewModel = userProfileRepository;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        DataResult result = (DataResult) obj;
        // q must come first because s reads dataResult from the copy that q fills in. Calling s on
        // this instance would publish whatever value it last held.
        return ((StateUpdateLambda) q((kotlin.coroutines.Continuation) continuation, result)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(continuation, this.viewModel);
        stateUpdateLambda.dataResult = obj;
        return stateUpdateLambda;
    }

    // Publishes each emitted result to the repository's loading state.
    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        DataResult dataResult = (DataResult) this.dataResult;
        // A null value passes the cast and is written as null.
        this.viewModel.loadingState.setValue(dataResult);
        return Unit.INSTANCE;
    }
}
