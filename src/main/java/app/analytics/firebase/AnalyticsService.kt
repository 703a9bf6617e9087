/*
 * Declares the analytics reports the app makes: app start, favourite salons added or removed,
 * check-ins and cancellations, notification settings, screen views, exceptions and free-form named
 * events.
 */
package app.analytics.firebase

import app.analytics.source.FragmentScreen as CheckInUiState
import app.analytics.source.SalonTab
import app.analytics.source.Value
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * What the app reports to analytics. FirebaseAnalyticsTracker sends it to Firebase.
 */
interface AnalyticsService {
    /**
     * The instance id is nullable, so callers must handle having none.
     */
    fun getAppInstanceId(): String?

    fun recordException(throwable: Throwable)

    fun logAddedFavoriteSalon(salon: Salon, source: FavoriteSource)

    fun logAppStart(authenticated: Boolean, cold: Boolean, dark: Boolean)

    fun logCancelledCheckin(waitTime: Long, guestCount: Int, salon: Salon, source: SalonTab)

    fun logCheckedIn(
        guestCount: GuestNumber,
        criticalOpMods: Boolean,
        readyNextVisible: Boolean,
        reminderBannerVisible: Boolean,
        readyNext: Boolean,
        salon: Salon,
        source: CheckedInSource,
    )

    /**
     * Parameters carry typed values. An empty map by default makes a bare name a valid event, and
     * overriding implementations inherit that default.
     */
    fun logEvent(name: String, params: Map<String, Value> = emptyMap())

    fun logNotificationsEnabled(enabled: Boolean)

    fun logRemovedFavoriteSalon(salonName: String, salonNumber: String)

    fun logScreenView(screen: CheckInUiState)
}
