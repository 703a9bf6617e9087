/*
 * Maps one device location to the nearest-salon Flow for HomeViewModel. invoke binds the location
 * to a fresh copy through create and runs it at once. The returned Flow is wrapped in
 * CheckInFlowTransform, and nothing suspends here.
 */
package app.checkin8;

import android.location.Location;

import app.data.DataLayer;
import app.home.state.Flow;

import com.obrolio.android.core.model.location.LatLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NearestLocationLambda extends continuations.SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    public Object location;


    public NearestLocationLambda(HomeViewModel homeViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Location location = (Location) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        return ((NearestLocationLambda) create((coroutines.Continuation) proxy, location)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        NearestLocationLambda lambda = new NearestLocationLambda(viewModel, continuation);
        lambda.location = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any fetch starts.
        results.ResultChecks.throwOnFailure(obj);
        Location location = (Location) this.location;
        HomeViewModel homeViewModel = viewModel;
        DataLayer dataLayer = homeViewModel.dataLayer;
        // A null location becomes a null LatLong and is still passed to fetchNearest, instead of
        // being reported as an error the way LocationUpdateLambda does.
        LatLong latLong = location != null ? new LatLong(location.getLatitude(), location.getLongitude()) : null;
        Flow dLatLong = dataLayer.homeDataLayer.fetchNearest(latLong);
        // Index 4 sets this apart from the nearby (0) and recent (5) callers of
        // CheckInFlowTransform.
        return new CheckInFlowTransform(dLatLong, homeViewModel, 4);
    }
}
