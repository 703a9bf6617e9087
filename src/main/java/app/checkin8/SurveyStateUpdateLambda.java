/*
 * Copies each CheckInScreenState it receives into the mutable state of HomeViewModel. invoke binds
 * the value to a fresh copy through create and runs it immediately. Nothing suspends; the write is
 * done and Unit is returned.
 */
package app.checkin8;

import app.checkin.ui2.CheckInScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyStateUpdateLambda extends continuations.SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    /**
     * Filled by create, so concurrent calls never overwrite each other's value.
     */
    public Object value;


    public SurveyStateUpdateLambda(HomeViewModel homeViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CheckInScreenState checkInScreenState = (CheckInScreenState) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        // A wrong argument type throws ClassCastException here, before any state changes.
        return ((SurveyStateUpdateLambda) create((coroutines.Continuation) proxy, checkInScreenState)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        SurveyStateUpdateLambda lambda = new SurveyStateUpdateLambda(viewModel, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is written.
        results.ResultChecks.throwOnFailure(obj);
        CheckInScreenState checkInScreenState = (CheckInScreenState) this.value;
        HomeViewModel.Companion companion = HomeViewModel.Companion;
        // Replaces the view model's current screen state, so observers see the newest value.
        viewModel.mutableState.setValue(checkInScreenState);
        return Unit.INSTANCE;
    }
}
