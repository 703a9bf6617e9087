/*
 * Loads an icon for each marker in the map state, then stores the marker-to-icon map, passed
 * through S_2.a with an EntryValueFunction, in stateHolder; the scope argument is not read.
 */
package app.search2

import android.content.Context
import app.checkin6.EntryValueFunction
import kotlinx.coroutines.CoroutineScope

class SalonMarkersLoader(
    val state: SearchMapState,
    val appContext: Context,
    val stateHolder: Y.Y_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val markerIcons = (state.markers as Iterable<*>)
            .associateWith { SalonActionAffordance.loadMarkerIcon(it as MapMarker, appContext) }
        stateHolder.value = ui.animation.S_2.a(markerIcons, EntryValueFunction())
    }
}
