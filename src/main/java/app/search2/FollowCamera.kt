/*
 * Feeds camera movement into search-map actions: while the search-this-area button is hidden, each
 * change of the moving flag emits CameraChanged with the current position and that flag.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import com.google.maps.android.compose.CameraPositionState

private suspend fun followCamera(
  state: SearchMapState,
  cameraPositionState: CameraPositionState,
  onCameraChanged: (SearchMapAction.CameraChanged) -> Unit,
) {
  if (!state.shouldShowSearchThisAreaButton) {
    // The button check is made once; collect then suspends until the caller's coroutine is
    // cancelled.
    snapshotFlow { cameraPositionState.isMoving }.collect { moving ->
      onCameraChanged(
          SearchMapAction.CameraChanged(
              filterStateWithCameraAndMoving(
                  cameraPositionState.position,
                  moving
              )
          )
      )
    }
  }
}
