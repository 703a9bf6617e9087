/*
 * A coroutine lambda that takes five values and returns them packed into one FavoritesFlows: a
 * list, a number, a locale, a location and a network connection. Each call to invoke builds a
 * fresh instance, stores the cast arguments in its fields and runs s at once. Because s reads only
 * those fields, no state carries over between calls.
 */
package app.profile;

import android.location.Location;

import network.connectivity.NetworkConnection;

import java.util.List;
import java.util.Locale;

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
        return new FavoritesFlows(this.items, this.number, this.locale, this.location, this.connection);
    }

    // The combine's call: a copy holding the five latest values, run at once.
    @Override
    public final Object invoke(Object items, Object number, Object locale, Object location, Object connection, Object continuation) {
        // Building a new instance per call keeps two overlapping calls from overwriting each
        // other's fields.
        LocationSnapshotLambda lambda = new LocationSnapshotLambda((kotlin.coroutines.Continuation) continuation);
        lambda.items = (List) items;
        // The number arrives boxed and is read through Number.longValue, so an Integer 5 and a
        // Long 5 both become 5L; a null here would throw.
        lambda.number = ((Number) number).longValue();
        lambda.locale = (Locale) locale;
        lambda.location = (Location) location;
        lambda.connection = (NetworkConnection) connection;
        return lambda.s(kotlin.Unit.INSTANCE);
    }
}
