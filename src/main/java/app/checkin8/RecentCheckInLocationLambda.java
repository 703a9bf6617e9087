/*
 * Builds the Flow that refreshes one recent check-in for HomeViewModel. It combines the salon
 * number from a fixed RecentCheckIn with an optional device location. invoke binds the location to
 * a fresh copy and runs it without suspending. The data layer's Flow is returned wrapped in
 * CheckInFlowTransform.
 */
package app.checkin8;

import android.location.Location;

import app.data.DataLayer;
import app.home.state.Flow;

import com.obrolio.android.core.model.location.LatLong;
import com.obrolio.android.core.model.recentcheckin.RecentCheckIn;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentCheckInLocationLambda extends continuations.SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    /**
     * Fixed at construction and handed on unchanged by create, so every copy refers to the same
     * recent check-in.
     */
    public final RecentCheckIn recentCheckIn;
    public Object location;


    public RecentCheckInLocationLambda(HomeViewModel homeViewModel, RecentCheckIn recentCheckIn, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.recentCheckIn = recentCheckIn;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Location location = (Location) p1;
        final Object proxy = ((coroutines.Continuation) p2);
        return ((RecentCheckInLocationLambda) create((coroutines.Continuation) proxy, location)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        RecentCheckInLocationLambda lambda = new RecentCheckInLocationLambda(viewModel, recentCheckIn, continuation);
        lambda.location = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the fetch.
        results.ResultChecks.throwOnFailure(obj);
        Location location = (Location) this.location;
        HomeViewModel homeViewModel = viewModel;
        DataLayer dataLayer = homeViewModel.dataLayer;
        String salonNumber = recentCheckIn.salonNumber;
        // A null location is passed on as a null LatLong rather than stopping the fetch; the salon
        // number is always sent.
        Flow n = dataLayer.fetchRecentCheckIn(location != null ? new LatLong(location.getLatitude(), location.getLongitude()) : null, salonNumber);
        // Index 5 marks the recent path among the CheckInFlowTransform callers, which use 0, 4 and
        // 5.
        return new CheckInFlowTransform(n, homeViewModel, 5);
    }
}
