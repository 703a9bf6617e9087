/*
 * Builds callbacks that set the repository's check-in banner state after a wait-times load.
 * Failure shows an unavailable banner only while connected, and success clears any banner.
 */
package app.salon.waittimes

import app.analytics.firebase.FirebaseAnalyticsTracker
import app.signup.feature.UrgentInfo
import com.obrolio.android.core.model.home.UrgentBannerType
import network.connectivity.NetworkConnection

/** Shows the wait-times banner on failure, unless the device is offline. */
internal fun SalonRepository.waitTimesFailureHandler(): (Throwable) -> Unit = { throwable ->
    checkInState.value = when (networkService.currentStatus()) {
        NetworkConnection.CONNECTED -> {
            // The cause is wrapped so the recorded exception names the failed call.
            IllegalStateException("WaitTime API has failed", throwable)
                .also((analyticsService as FirebaseAnalyticsTracker)::recordException)
            UrgentInfo(null, UrgentBannerType.WAIT_TIMES_UNAVAILABLE, false)
        }
        // Offline, the state is cleared, not set to the banner.
        NetworkConnection.DISCONNECTED -> null
    }
}

/**
 * The list is ignored.
 */
internal fun SalonRepository.waitTimesSuccessHandler(): (List<*>) -> Unit = {
    checkInState.value = null
}
