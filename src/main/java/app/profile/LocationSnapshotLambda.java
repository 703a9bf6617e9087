package app.profile;

import android.location.Location;

import network.connectivity.NetworkConnection;

import java.util.List;
import java.util.Locale;

/**
 * The five fields must be assigned before s runs. s passes them unchanged, including any nulls,
 * into a LocationSnapshot.
 */
public final class LocationSnapshotLambda extends Ec.j_2 implements Lc.f_2 {
    public List items;
    public long number;
    public Locale locale;
    public Location location;
    public NetworkConnection connection;

    public LocationSnapshotLambda(kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
    }

    // Bundles the combined inputs into a single snapshot.
    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        return new LocationSnapshot(this.items, this.number, this.locale, this.location, this.connection);
    }
}
