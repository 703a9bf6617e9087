/*
 * Builds a route's view model state from a saved-state source, chosen by kind. Each secondary
 * constructor fixes a kind (2, 25, 26 or 27) and stores its one dependency in target. f then casts
 * target back to that type and passes it, with the source, to the matching route state. Any other
 * kind gives the onboarding route.
 */
package app.core.bridge

import androidx.lifecycle.Y_2
import androidx.lifecycle.i0_2
import app.map.MapDelegate
import app.salon.search.SetModeAction
import app.salon.search.SortOrderFlags
import app.salon.search.ViewModelFactory
import app.splash.MainState
import app.splash.MetadataState
import app.splash.MigrationFailedState
import app.splash.MigrationRouteStart
import app.splash.MigrationRouteState
import app.splash.OnboardingRouteState
import app.splash.PrimaryRouteStart
import app.splash.PrimaryRouteState

/**
 * Builds a route's view model from its saved state. `kind` picks the route and `target` holds
 * what its constructor stored for that view model.
 */
class AssistedViewModelFactory(val kind: Int, var target: Any?) {

    /**
     * The byte and char arguments are never read; only the parameter type picks the overload,
     * which gives kind 25 here and kind 26 below.
     */
    constructor(module: ViewModelFactory, type: Byte) : this(25, module)

    constructor(module: ViewModelFactory, type: Char) : this(26, module)

    constructor(module: ViewModelFactory) : this(2, module)

    constructor(result: MapDelegate) : this(27, result)

    /**
     * The casts are unchecked, so a kind paired with a target of the wrong type throws
     * ClassCastException here.
     */
    fun f(source: Y_2): i0_2 = when (kind) {
        2 -> SetModeAction(SortOrderFlags.INITIAL, target as ViewModelFactory, source)
        25 -> MigrationRouteState(MigrationRouteStart, target as ViewModelFactory, source)
        26 -> PrimaryRouteState(PrimaryRouteStart, target as ViewModelFactory, source)
        27 -> MigrationFailedState(MainState(zc.G_2.a, false), target as MapDelegate, source)
        else -> OnboardingRouteState(MetadataState.EMPTY, target as com.google.firebase.messaging.t_2, source)
    }
}
