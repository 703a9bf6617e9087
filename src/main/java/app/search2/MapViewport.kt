/*
 * Moves the search map camera toward an animation target. updateMapViewport builds the usable
 * viewport from content padding and the box size, then calls zoomToPositions. Once that finishes,
 * it marks restaurants around the first map location as loaded, so calls after it pass true for
 * that flag. zoomToPositions skips the move when every target location already fits inside the
 * current visible region shrunk by VisibleAreaPadding, unless the target forces the move.
 */
package app.search2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection
import app.map.bounds.VisibleAreaPadding
import app.map.projection.Projection
import app.map.projection.WorldPoint
import app.map.ui.MapUtils
import app.units.dpSizeOf
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.compose.CameraPositionState

private suspend fun updateMapViewport(
  state: SearchMapState,
  cameraPositionState: CameraPositionState,
  contentPaddingProvider: () -> PaddingValues,
  context: Context,
  boxScope: BoxWithConstraintsScope,
  initialSearchAreaMap: MutableState<Boolean>,
  hasLoadedRestaurantsAroundInitialMapLocation: MutableState<Boolean>,
) {
  val animationTarget = state.animationTarget
  // Without a target, or while initialSearchAreaMap is false, nothing moves and the loaded flag
  // stays unchanged.
  if (animationTarget != null && initialSearchAreaMap.value) {
    val contentPadding = contentPaddingProvider()
    val maxWidth = boxScope.maxWidth
    val maxSize = dpSizeOf(boxScope.maxHeight, maxWidth)
    val isRestaurantSearchAreaMap = hasLoadedRestaurantsAroundInitialMapLocation.value
    val viewportAndAnchor =
      MapUtils.viewportAndAnchor(
          contentPadding,
          context.resources.displayMetrics.density,
          maxSize,
      )
    zoomToPositions(
        context,
        viewportAndAnchor,
        isRestaurantSearchAreaMap,
        cameraPositionState,
        animationTarget,
    )
    // Set only after zoomToPositions returns; if the coroutine is cancelled during the camera
    // move, the flag keeps its old value.
    hasLoadedRestaurantsAroundInitialMapLocation.value = true
  }
}

private suspend fun zoomToPositions(
  context: Context,
  viewportAndAnchor: Size,
  restaurantSearchAreaMap: Boolean,
  cameraPositionState: CameraPositionState,
  animationTarget: SearchMapAnimationTarget,
) {
  if (!animationTarget.forceMoveMap) {
    val resources = context.resources
    val zoom = cameraPositionState.position.zoom
    val density = context.resources.displayMetrics.density
    // The projection can be null, for example before layout; the containment check is then skipped
    // and the camera always moves.
    val visibleBounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
    if (visibleBounds != null) {
      val center = visibleBounds.center
      val worldCenter = Projection.toWorldPoint(center)
      val padding = VisibleAreaPadding
      // Padding is in dp; multiplying by density gives pixels, e.g. 16 dp at density 2.5 is 40 px.
      val topPx = padding.calculateTopPadding().value * density
      val bottomPx = padding.calculateBottomPadding().value * density
      val startPadding = padding.calculateStartPadding(LayoutDirection.Ltr)
      val endPx = padding.calculateEndPadding(LayoutDirection.Ltr).value * density
      // Each side spans half the viewport on its axis minus that side's padding, measured from the
      // center of the visible bounds at the current zoom; e.g. a 1080 px wide viewport with 40 px
      // start padding leaves 500 px to the left.
      val left =
        Projection.pixelsToWorldDistance(
            resources,
            viewportAndAnchor.width / 2.0 - startPadding.value * density,
            zoom,
        )
      val right =
        Projection.pixelsToWorldDistance(resources, viewportAndAnchor.width / 2.0 - endPx, zoom)
      val top =
        Projection.pixelsToWorldDistance(resources, viewportAndAnchor.height / 2.0 - topPx, zoom)
      val bottom =
        Projection.pixelsToWorldDistance(resources, viewportAndAnchor.height / 2.0 - bottomPx, zoom)
      // World y grows southward, so the south-west corner adds the bottom distance and the
      // north-east corner subtracts the top distance.
      val southWest = Projection.toLatLng(WorldPoint(worldCenter.x - left, worldCenter.y + bottom))
      val northEast = Projection.toLatLng(WorldPoint(worldCenter.x + right, worldCenter.y - top))
      // The corners cross when top plus bottom padding exceeds the viewport height, because the
      // two distances then sum below zero.
      val bounds =
        if (southWest.latitude > northEast.latitude) {
          FirebaseCrashlytics.getInstance()
              .recordException(
                  IllegalStateException(
                      "Southern latitude exceeds northern latitude(ViewportAndAnchor=$viewportAndAnchor; zoom=$zoom; center=$center; southWest=$southWest; northEast=$northEast;)"
                  )
              )
          // The bounds shrink to a zero-height band at the northern latitude, keeping both
          // longitudes.
          LatLngBounds(LatLng(northEast.latitude, southWest.longitude), northEast)
        } else {
          LatLngBounds(southWest, northEast)
        }
      // No camera move when every location already lies inside the padded visible area.
      if (animationTarget.locations.all { bounds.contains(it) }) {
        return
      }
    }
  }
  // Reached when the move is forced, the projection is missing, or some location lies outside the
  // padded bounds.
  MapUtils.zoomToPositions(
      cameraPositionState,
      animationTarget.locations,
      context,
      context.resources.displayMetrics.density,
      restaurantSearchAreaMap,
      animationTarget.updateZoom,
      viewportAndAnchor,
  )
}
