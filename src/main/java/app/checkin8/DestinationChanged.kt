/*
 * A UI event carrying the new starting point, which may be null.
 */
package app.checkin8

import com.obrolio.android.core.model.home.StartingPoint

data class DestinationChanged(val startingPoint: StartingPoint?) : UiEvent()
