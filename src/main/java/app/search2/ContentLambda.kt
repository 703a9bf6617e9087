/*
 * Replays one of two composable calls with its stored arguments once it is invoked with a
 * composer. Each constructor fills the same ten shared fields and fixes kind. invoke switches on
 * kind, casts each field back to the type its constructor stored, and calls either
 * SalonActionAffordance.SearchMap or com.bumptech.glide.c_2.l with the composer and the adjusted
 * changed flags.
 */
package app.search2

import app.markers.MarkerClickHandler
import app.salon.search.SalonSearchViewModel

// Holds the arguments of one of two composable calls; kind selects which one is made.
class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * 0 is set only by the map-state constructor and 1 only by the view-model constructor; invoke
     * treats any value other than 0 as the view-model form.
     */
    val kind: Int
    val stateOrViewModel: Any
    val paddingOrSettingsAction: Function0<*>
    /**
     * Typed as plain Function because the map form stores a one-argument gesture callback here and
     * the other form a zero-argument permission request; the same holds for
     * searchAreaOrSnackbarAction.
     */
    val gestureOrPermissionAction: Function<*>
    val markerOrCheckInAction: Function1<*, *>
    val myLocationOrServiceAction: Function1<*, *>
    val searchAreaOrSnackbarAction: Function<*>
    /**
     * These three are Any because the map form stores a modifier, map state and map settings in
     * them, while the other form stores callbacks.
     */
    val modifierOrIcsAction: Any
    val mapOrSalonDetailsArg: Any
    val mapOrSortArg: Any
    val changed: Int

    constructor(
        state: SearchMapState,
        contentPaddingProvider: Function0<*>,
        onMapGestureAfterNewSearch: Function1<*, *>,
        onMarkerClicked: MarkerClickHandler,
        onMyLocationClicked: Function1<*, *>,
        onSearchThisAreaClicked: Function1<*, *>,
        modifier: k0.o_2,
        mapState: w7.i_2,
        mapSettings: w7.E_2,
        changed: Int,
    ) {
        kind = 0
        stateOrViewModel = state
        paddingOrSettingsAction = contentPaddingProvider
        gestureOrPermissionAction = onMapGestureAfterNewSearch
        markerOrCheckInAction = onMarkerClicked
        myLocationOrServiceAction = onMyLocationClicked
        searchAreaOrSnackbarAction = onSearchThisAreaClicked
        modifierOrIcsAction = modifier
        mapOrSalonDetailsArg = mapState
        mapOrSortArg = mapSettings
        this.changed = changed
    }

    constructor(
        viewModel: SalonSearchViewModel,
        onRequestAppSettings: Function0<*>,
        onRequestLocationPermissions: Function0<*>,
        onRequestLocationService: Function1<*, *>,
        onShowCancelCheckinSuccessSnackbar: Function0<*>,
        onShowCheckIn: Function1<*, *>,
        onShowICSContent: Function0<*>,
        onShowSalonDetails: Function1<*, *>,
        onShowSortBottomSheet: Function1<*, *>,
        changed: Int,
    ) {
        // Fields are assigned out of parameter order here, but invoke reads them back so that
        // c_2.l receives the callbacks in this constructor's parameter order.
        kind = 1
        stateOrViewModel = viewModel
        paddingOrSettingsAction = onRequestAppSettings
        gestureOrPermissionAction = onRequestLocationPermissions
        myLocationOrServiceAction = onRequestLocationService
        searchAreaOrSnackbarAction = onShowCancelCheckinSuccessSnackbar
        markerOrCheckInAction = onShowCheckIn
        modifierOrIcsAction = onShowICSContent
        mapOrSalonDetailsArg = onShowSalonDetails
        mapOrSortArg = onShowSortBottomSheet
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only p1, the composer, is read; p2 is ignored.
        val composer = p1 as Y.l
        when (kind) {
            // Both branches pass changed with its lowest bit set, through Y.d_2.b0.
            0 -> SalonActionAffordance.SearchMap(
                stateOrViewModel as SearchMapState,
                paddingOrSettingsAction,
                gestureOrPermissionAction as Function1<*, *>,
                markerOrCheckInAction as MarkerClickHandler,
                myLocationOrServiceAction,
                searchAreaOrSnackbarAction as Function1<*, *>,
                modifierOrIcsAction as k0.o_2,
                mapOrSalonDetailsArg as w7.i_2,
                mapOrSortArg as w7.E_2,
                composer,
                Y.d_2.b0(changed or 1),
            )
            else -> com.bumptech.glide.c_2.l(
                stateOrViewModel as SalonSearchViewModel,
                paddingOrSettingsAction as Function0<*>,
                gestureOrPermissionAction as Function0<*>,
                myLocationOrServiceAction as Function1<*, *>,
                searchAreaOrSnackbarAction as Function0<*>,
                markerOrCheckInAction as Function1<*, *>,
                modifierOrIcsAction as Function0<*>,
                mapOrSalonDetailsArg as Function1<*, *>,
                mapOrSortArg as Function1<*, *>,
                composer,
                Y.d_2.b0(changed or 1),
            )
        }
        return Unit
    }
}
