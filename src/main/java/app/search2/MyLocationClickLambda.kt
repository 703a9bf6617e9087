/*
 * Handles a tap on my-location when the map state has a location: it reports MyLocationClick, then
 * animates the camera there in a coroutine on the adapter scope, passing the padding provider and
 * box size. Without a location the tap does nothing.
 */
package app.search2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import app.coroutines.AdapterScope
import app.salon.search.MyLocationClick
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.launch

class MyLocationClickLambda
    (
    val state: SearchMapState,
    val onMyLocationClicked: (Any) -> Unit,
    val scope: AdapterScope,
    val cameraPositionState: CameraPositionState,
    val contentPaddingProvider: () -> PaddingValues,
    val context: Context,
    val boxScope: BoxWithConstraintsScope,
) : () -> Unit {
  override fun invoke() {
    // Read once at tap time, so the launched animation uses this value even if the state changes
    // later.
    val myLocation = state.myLocation
    if (myLocation != null) {
      onMyLocationClicked(MyLocationClick)
      scope.launch {
        animateToMyLocation(
          cameraPositionState,
          myLocation,
          contentPaddingProvider,
          context,
          boxScope,
        )
      }
    }
  }
}
