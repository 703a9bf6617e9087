/*
 * Logs a single "viewed_checkin" analytics event for one check-in, carrying its stage, the
 * salon-to-device distance and the view count given at construction. track reads the last location
 * only when location permission is held. The analytics service must be a FirebaseAnalyticsTracker
 * because of the cast.
 */
package app.checkin8

import android.location.Location
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.checkin5.CheckInResult
import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStateKind
import app.analytics.params.wrap as analyticsValue
import com.obrolio.android.core.model.analytics.CheckInStage
import kotlin.math.roundToInt

class CheckInViewedTracker(
    private val viewModel: HomeViewModel,
    private val checkIn: CheckInResult,
    private val viewCount: Int
) {

    suspend fun track() {
        // Null when permission is missing or no last location exists. Otherwise it is the distance
        // from Location.distanceTo, in metres, rounded before logging, so 1234.6 is logged as
        // 1235.
        val distance: Double? = when {
            viewModel.locationService.hasLocationPermission() -> {
                viewModel.locationService.getLastLocation()?.let { location ->
                    // Distance is measured from the salon's coordinates to the device location
                    val salonLocation = Location("")
                    salonLocation.longitude = checkIn.salon.longitude
                    salonLocation.latitude = checkIn.salon.latitude
                    salonLocation.distanceTo(location).toDouble()
                }
            }
            else -> null
        }

        // With no else branch, this when must cover every check-in state; note that ARRIVED is
        // logged as ARRIVAL.
        val checkInStage = when (checkIn.checkInState) {
            CheckInStateKind.IN_LINE -> CheckInStage.IN_LINE
            CheckInStateKind.HAIRCUT -> CheckInStage.HAIRCUT
            CheckInStateKind.ARRIVED -> CheckInStage.ARRIVAL
            CheckInStateKind.NOT_RESPONDING -> CheckInStage.NOT_RESPONDING
        }

        (viewModel.analyticsService as FirebaseAnalyticsTracker).logEvent(
            "viewed_checkin",
            mapOf(
                "checkin_stage" to analyticsValue(checkInStage.value),
                "distance" to analyticsValue(distance?.roundToInt()),
                "view_count" to analyticsValue(viewCount)
            )
        )
    }
}
