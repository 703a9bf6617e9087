/*
 * Turns one device location into a Flow of home salon results for HomeViewModel. invoke makes a
 * fresh copy bound to the location through create and runs it at once. invokeSuspend never
 * suspends and returns a Flow rather than emitting. A missing location yields a one-item error
 * flow; a present location yields the nearby fetch wrapped in CheckInFlowTransform.
 */
package app.checkin8;

import android.location.Location;

import app.home.state.ChannelFlowBuilder;
import app.home.state.Flow;
import app.result.ErrorResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationUpdateLambda extends continuations.SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    /**
     * Set only by create, so each call works on its own copy and the instance invoke was called on
     * is left unchanged.
     */
    public Object location;


    public LocationUpdateLambda(HomeViewModel homeViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Location location = (Location) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        return ((LocationUpdateLambda) create((coroutines.Continuation) proxy, location)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        LocationUpdateLambda lambda = new LocationUpdateLambda(viewModel, continuation);
        lambda.location = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        results.ResultChecks.throwOnFailure(obj);
        Location location = (Location) this.location;
        HomeViewModel homeViewModel = viewModel;
        // With no location, the view is tracked with null, and the error result keeps the salons
        // already held in the current HomeState as its value.
        if (location == null) {
            HomeViewModel.Companion companion = HomeViewModel.Companion;
            homeViewModel.trackViewedHome(null);
            OnHomeSalonResultReceived resultReceived = new OnHomeSalonResultReceived(new ErrorResult(((HomeState) homeViewModel.getMutableState().getValue()).homeSalons.currentValue(), new IllegalStateException("Unable to get current location. \nPlease try again. ")));
            return new ChannelFlowBuilder(1, resultReceived);
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        HomeViewModel.Companion companion2 = HomeViewModel.Companion;
        Flow flow = homeViewModel.dataLayer.homeDataLayer.fetchNearby(latitude, longitude);
        // The third argument differs per caller: 0 here, 4 in NearestLocationLambda and 5 in
        // RecentCheckInLocationLambda.
        return new CheckInFlowTransform(flow, homeViewModel, 0);
    }
}
