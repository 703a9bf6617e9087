// Stand-in for maps-compose (the Compose layer over the Google Maps SDK, which draws only with Google Play services
// on a device): the GoogleMap composable shows the stand-in MapView and binds a CameraPositionState to its map, which
// tells whether the camera moves and why; Marker puts a marker on the map. Only the members the program calls.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.Companion.REASON_GESTURE
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap as Map
import com.google.android.gms.maps.model.Marker as MapMarker

enum class CameraMoveStartedReason { NO_MOVEMENT_YET, GESTURE, DEVELOPER_ANIMATION }

/** The camera of a GoogleMap composable; moves asked for before the map is there wait for it. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    private var rawPosition by mutableStateOf(position)
    private val pendingUpdates = ArrayList<CameraUpdate>()
    var isMoving by mutableStateOf(false)
        private set
    var cameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set
    internal var map: Map? = null

    var position: CameraPosition
        get() = rawPosition
        set(value) {
            map?.moveCamera(CameraUpdateFactory.newCameraPosition(value)) ?: run { rawPosition = value }
        }

    val projection: Projection?
        get() = map?.projection

    fun move(update: CameraUpdate) {
        map?.moveCamera(update) ?: pendingUpdates.add(update)
    }

    /** Moves at once: the stand-in has no animations. */
    suspend fun animate(update: CameraUpdate, @Suppress("UNUSED_PARAMETER") durationMs: Int = 0) = move(update)

    internal fun bind(map: Map) {
        this.map = map
        map.setOnCameraMoveStartedListener { reason ->
            cameraMoveStartedReason = if (reason == REASON_GESTURE) CameraMoveStartedReason.GESTURE else CameraMoveStartedReason.DEVELOPER_ANIMATION
            isMoving = true
        }
        map.setOnCameraIdleListener {
            rawPosition = map.cameraPosition
            isMoving = false
        }
        map.moveCamera(CameraUpdateFactory.newCameraPosition(rawPosition))
        pendingUpdates.toList().also { pendingUpdates.clear() }.forEach(map::moveCamera)
    }
}

data class MapProperties(val isMyLocationEnabled: Boolean = false)

/** The map's UI switches, in the order the callers give them; the stand-in has no such controls. */
class MapUiSettings(
    val compassEnabled: Boolean,
    val indoorLevelPickerEnabled: Boolean,
    val mapToolbarEnabled: Boolean,
    val myLocationButtonEnabled: Boolean,
    val rotationGesturesEnabled: Boolean,
    val scrollGesturesEnabled: Boolean,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean,
    val tiltGesturesEnabled: Boolean,
    val zoomControlsEnabled: Boolean,
    val zoomGesturesEnabled: Boolean,
)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(key: String? = null, position: LatLng = LatLng(0.0, 0.0)): MarkerState = remember(key) { MarkerState(position) }

private val LocalMap = staticCompositionLocalOf<Map?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = remember { CameraPositionState() },
    @Suppress("UNUSED_PARAMETER") properties: MapProperties = MapProperties(),
    onMapLoaded: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { MapView(context) }
    val loaded by rememberUpdatedState(onMapLoaded)
    AndroidView(factory = { view }, modifier = modifier)
    DisposableEffect(view, cameraPositionState) {
        cameraPositionState.bind(view.map)
        view.map.setOnMarkerClickListener { marker -> marker.onClick?.invoke(marker) ?: false }
        view.map.setOnMapLoadedCallback { loaded() }
        onDispose { cameraPositionState.map = null }
    }
    CompositionLocalProvider(LocalMap provides view.map, content)
}

@Composable
fun Marker(state: MarkerState = rememberMarkerState(), title: String? = null, onClick: (MapMarker) -> Boolean = { false }) {
    val map = LocalMap.current ?: return
    val click by rememberUpdatedState(onClick)
    // A new position or title removes this marker and adds a new one with a fresh id, whereas
    // maps-compose keeps one marker and updates its position and title in place.
    DisposableEffect(map, state.position, title) {
        val marker = map.addMarker(MarkerOptions().position(state.position).title(title))
        marker.onClick = { click(it) }
        onDispose { marker.remove() }
    }
}
