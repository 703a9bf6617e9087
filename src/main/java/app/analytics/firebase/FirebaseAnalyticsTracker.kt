/*
 * Reports app usage to Firebase Analytics and Crashlytics and mirrors each reported event to an
 * AnalyticsTranscriber. Every log method builds a map of wrapped parameter values and passes it to
 * logEvent. logEvent turns that map into a Bundle for Firebase and queues a text copy for the
 * transcriber. A shared enabled flag gates all of this: it is set in init, cleared by
 * disableTracking and set again by enableTracking.
 */
package app.analytics.firebase

import app.analytics.event.AnalyticsEvent
import app.analytics.params.wrap
import app.analytics.source.BooleanValue
import app.analytics.source.FragmentScreen as CheckInUiState
import app.analytics.source.DoubleValue
import app.analytics.source.IntValue
import app.analytics.source.MigrationStep
import app.analytics.source.NullValue
import app.analytics.source.StringValue
import app.analytics.source.Value
import app.analytics.source.SalonTab
import app.home.model.ProfileResult
import app.analytics.event.AnalyticsTranscriber
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonDistance
import android.graphics.Color
import android.os.Bundle
import kotlin.math.roundToInt

internal class FirebaseAnalyticsTracker(
    private val analyticsTranscriber: AnalyticsTranscriber,
    val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    firebaseInstallations: FirebaseInstallations,
) : AnalyticsService {

    /**
     * Filled in asynchronously by the installation-id listener in init, so it stays null until
     * Firebase delivers the id on the main thread.
     */
    var pendingLabel: String? = null

    /**
     * Read only by logEvent; while false, every log method here returns without sending anything
     * to Firebase or the transcriber.
     */
    private var enabled: Boolean = false

    companion object {
        /**
         * Colour used on every transcriber entry this class queues.
         */
        @JvmField
        val brandColor: Int = Color.rgb(0x1d, 0x92, 0x76)

        /**
         * Converts a salon distance to whole miles, or null when the distance is null. Kilometres
         * are divided by 1.60934 and then rounded: 16.0934 km gives 10, and 5 km gives 3.107,
         * which becomes 3. Miles are only rounded, so 2.5 becomes 3.
         */
        @JvmStatic
        fun distanceInMiles(distance: SalonDistance?): Int? = distance?.let {
            when (it.unit) {
                SalonDistance.DistanceUnit.KILOMETERS -> it.value / 1.60934
                SalonDistance.DistanceUnit.MILES -> it.value
            }.roundToInt()
        }
    }

    /**
     * The id request runs in the background, but enabled is set at once. Events logged before the
     * id arrives are still sent while getAppInstanceId returns null.
     */
    init {
        // Keep the installation id once Firebase has resolved it
        firebaseInstallations.id.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { id ->
            pendingLabel = id
        }
        enabled = true
    }

    override fun getAppInstanceId(): String? = pendingLabel

    /**
     * Clears the stored analytics data and deletes unsent crash reports before collection is
     * switched off and both consents are denied. Clearing enabled also stops the transcriber
     * copies made in logEvent.
     */
    fun disableTracking() {
        firebaseAnalytics.resetAnalyticsData()
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        firebaseCrashlytics.deleteUnsentReports()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(false)
        firebaseAnalytics.setConsent(
            mapOf(ConsentType.AD_STORAGE to ConsentStatus.DENIED, ConsentType.ANALYTICS_STORAGE to ConsentStatus.DENIED),
        )
        enabled = false
    }

    /**
     * Turns collection and consent back on but does not restore any data that disableTracking
     * cleared.
     */
    fun enableTracking() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setConsent(
            mapOf(ConsentType.AD_STORAGE to ConsentStatus.GRANTED, ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED),
        )
        enabled = true
    }

    override fun recordException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    /**
     * A null profile still sets both properties: favorite_count becomes "0" and signed_in becomes
     * "false". A profile whose favorites are null also counts as "0".
     */
    fun logUserState(profile: ProfileResult?) {
        firebaseAnalytics.setUserProperty(
            "favorite_count",
            profile?.favorites.orEmpty().size.toString(),
        )
        firebaseAnalytics.setUserProperty("signed_in", (profile != null).toString())
    }

    /**
     * The same FavoriteSource text is sent under both "origin" and "source", and the distance
     * parameter is in whole miles.
     */
    override fun logAddedFavoriteSalon(salon: Salon, source: FavoriteSource) {
        logEvent(
            "added_favorite_salon",
            mapOf(
                "distance" to wrap(distanceInMiles(salon.distance)),
                "origin" to wrap(source.value),
                "salon_name" to wrap(salon.salonName),
                "salon_number" to wrap(salon.salonNumber),
                "source" to wrap(source.value),
                "wait_time" to wrap(salon.getWaitTimeMinutes()),
            ),
        )
    }

    /**
     * Each flag is sent as a capitalised word such as "True", "Dark" or "Cold", not as a Boolean
     * value. The Boolean-to-Bundle path in logEvent would write lowercase "true" instead.
     */
    override fun logAppStart(authenticated: Boolean, cold: Boolean, dark: Boolean) {
        val authenticatedParam = if (authenticated) "True" else "False"
        val darkParam = if (dark) "Dark" else "Light"
        val startParam = if (cold) "Cold" else "Warm"

        logEvent(
            "app_start",
            mapOf(
                "authenticated" to wrap(authenticatedParam),
                "appearance" to wrap(darkParam),
                "start_type" to wrap(startParam),
            ),
        )
    }

    /**
     * The Long wait time is narrowed with toInt before it is wrapped.
     */
    override fun logCancelledCheckin(waitTime: Long, guestCount: Int, salon: Salon, source: SalonTab) {
        logEvent(
            "cancelled_checkin",
            mapOf(
                "guest_count" to wrap(guestCount),
                "origin" to wrap(source.value),
                "salon_name" to wrap(salon.salonName),
                "salon_number" to wrap(salon.salonNumber),
                "source" to wrap(source.value),
                "wait_time" to wrap(waitTime.toInt()),
            ),
        )
    }

    /**
     * guestCount is sent through its value, and each Boolean flag becomes the string "true" or
     * "false" in the Bundle.
     */
    override fun logCheckedIn(
        guestCount: GuestNumber,
        criticalOpMods: Boolean,
        readyNextVisible: Boolean,
        reminderBannerVisible: Boolean,
        readyNext: Boolean,
        salon: Salon,
        source: CheckedInSource,
    ) {
        logEvent(
            "checked_in",
            mapOf(
                "critical_op_mods" to wrap(criticalOpMods),
                "distance" to wrap(distanceInMiles(salon.distance)),
                "guest_count" to wrap(guestCount.value),
                "origin" to wrap(source.value),
                "ready_next" to wrap(readyNext),
                "ready_next_visible" to wrap(readyNextVisible),
                "reminder_banner_visible" to wrap(reminderBannerVisible),
                "salon_name" to wrap(salon.salonName),
                "salon_number" to wrap(salon.salonNumber),
                "source" to wrap(source.value),
                "wait_time" to wrap(salon.getWaitTimeMinutes()),
            ),
        )
    }

    override fun logEvent(name: String, params: Map<String, Value>) {
        // When tracking is disabled, the method returns before anything is queued.
        if (!enabled) return

        // Booleans and ints are written as strings, and doubles keep their numeric type. A
        // NullValue leaves its key out of the Bundle entirely, so Firebase never sees that
        // parameter.
        val bundle = Bundle().apply {
            params.forEach { (key, value) ->
                when (value) {
                    is NullValue -> {} // intentionally omitted

                    is BooleanValue -> putString(key, value.value.toString())
                    is DoubleValue -> putDouble(key, value.value)
                    is IntValue -> putString(key, value.value.toString())
                    is StringValue -> putString(key, value.data)
                }
            }
        }

        // The transcriber entry is queued after this call and keeps every parameter, NullValue
        // ones included, each converted to text with toString.
        firebaseAnalytics.logEvent(name, bundle)

        analyticsTranscriber.enqueue(
            AnalyticsEvent(
                id = name,
                message = params.transformValues { it.toString() },
                part = null,
                tag = "Firebase",
                color = brandColor,
            ),
        )
    }

    /**
     * Shares logEvent's enabled gate, so nothing is recorded while tracking is disabled. The
     * MigrationStep text is sent under both "origin" and "source".
     */
    fun logCredentialsNotValid(
        appUuid: String?,
        hasProfile: Boolean,
        refreshTokenGeneration: Int?,
        source: MigrationStep,
        timestamp: Long,
    ) {
        logEvent(
            "get_credentials_not_valid",
            mapOf(
                "app_uuid" to wrap(appUuid),
                "has_profile" to wrap(hasProfile),
                "origin" to wrap(source.value),
                "source" to wrap(source.value),
                "refresh_token_generation" to wrap(refreshTokenGeneration),
                "timestamp" to wrap(timestamp),
            ),
        )
    }

    /**
     * The Boolean reaches Firebase as the string "true" or "false".
     */
    override fun logNotificationsEnabled(enabled: Boolean) {
        logEvent("notifications_enabled", mapOf("result" to wrap(enabled)))
    }

    override fun logRemovedFavoriteSalon(salonName: String, salonNumber: String) {
        logEvent(
            "removed_favorite_salon",
            mapOf(
                "salon_name" to wrap(salonName),
                "salon_number" to wrap(salonNumber),
            ),
        )
    }

    /**
     * Sent through logEvent as an ordinary "screen_view" event with class and screen names, so it
     * is subject to the same enabled check.
     */
    override fun logScreenView(screen: CheckInUiState) {
        logEvent(
            "screen_view",
            mapOf(
                "screen_class" to wrap(screen.className),
                "screen_name" to wrap(screen.screenName),
            ),
        )
    }

    /**
     * Sends the account source text under both "origin" and "source".
     */
    fun logSignedIn(source: AccountSource) {
        logEvent(
            "signed_in",
            mapOf(
                "origin" to wrap(source.value),
                "source" to wrap(source.value),
            ),
        )
    }

    /**
     * The search map's cancel: the same cancelled_checkin event, sent with the check-in's id and
     * salon number and the screen it was cancelled from.
     */
    fun trackCheckInCancelled(checkInId: Any?, salonNumber: String?, origin: String?, screen: SalonTab) {
        // A null checkInId, salonNumber or origin is kept as a null value, which logEvent leaves
        // out of the Bundle. "origin" and "source" can therefore differ here, unlike in the other
        // cancel event.
        logEvent(
            "cancelled_checkin",
            mapOf(
                "checkin_id" to wrap(checkInId?.toString()),
                "origin" to wrap(origin),
                "salon_number" to wrap(salonNumber),
                "source" to wrap(screen.value),
            ),
        )
    }
}
