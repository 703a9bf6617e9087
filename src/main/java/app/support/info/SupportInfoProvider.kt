/*
 * Gathers a diagnostic snapshot for support as a map from section names to maps of labelled
 * values. Each call reads current state from authentication, stored preferences, push, advertising
 * and analytics sources, so the result changes as that state changes. Missing data is mostly
 * rendered as placeholder strings rather than left out, so every section is always present.
 */
package app.support.info

import ads.AdvertisingIdManager
import app.analytics.firebase.AnalyticsService
import app.data.DataLayer
import app.auth.service.AuthenticationService
import com.urbanairship.UAirship
import preferences.ObroLioPreferences
import preferences.SettingsState
import profile.UserPreferenceType
import taldavia.TaldaviaType
import version.VersionConfigProvider

/**
 * Implements the function type () -> Map<String, Any>, so callers get the snapshot by invoking the
 * instance directly.
 */
internal class SupportInfoProvider constructor(
    private val authenticationService: AuthenticationService,
    private val tokenPreferences: SettingsState,
    private val obroLioPreferences: ObroLioPreferences,
    private val versionConfigProvider: VersionConfigProvider,
    private val airship: UAirship,
    private val advertisingService: AdvertisingIdManager,
    private val analyticsService: AnalyticsService,
    private val dataLayer: DataLayer,
) : () -> Map<String, Any> {

    /**
     * Builds a new map on every call; nothing is cached between calls.
     */
    override operator fun invoke(): Map<String, Any> {
        // With a stored profile this section has six entries; without one it shrinks to a single
        // Status entry.
        val auth0State = authenticationService.userProfile?.let {
            mapOf(
                "Status" to "Authenticated",
                "Email" to it.email,
                "Expires" to it.expiresAt,
                "First Name" to it.firstName,
                "Family Name" to it.familyName,
                "Profile Complete" to it.profileComplete
            )
        } ?: mapOf("Status" to "Unauthenticated")

        val cmpData = tokenPreferences.userProfile?.let {
            // Takes the first preference of the push-notifications type. When a profile exists but
            // has no such preference, null.toString() yields the string "null". "Not signed in."
            // appears only when no profile is stored at all.
            it.preferences.find { prefs -> prefs.preference == UserPreferenceType.PUSH_NOTIFICATIONS }?.value.toString()
        } ?: "Not signed in."

        val marchMadnessFlow = with(obroLioPreferences) {
            // Takes the first matching campaign config and formats it as type and status joined by
            // a hyphen. With no match the value is an empty string, which later appears as Submit
            // Status.
            taldaviaConfigs.find { it.type == TaldaviaType.MARCH_MADNESS_2024 }
                ?.let {
                    "${it.type}-${it.status}"
                }
        } ?: ""

        // Sections are nested maps keyed by display label. Recently visited salons are keyed by
        // "name (number)", so when one salon appears twice, associate keeps only the date of the
        // later entry. Nullable values such as the profile ID become "null" through toString().
        return mapOf(
            "App Information" to mapOf(
                "Version" to versionConfigProvider.versionDisplay,
                "Build Type" to "release",
                "Application Instance ID" to obroLioPreferences.applicationInstanceId.toString()
            ),
            "Airship Information" to mapOf(
                "Airship Channel ID" to airship.channel.id.toString(),
                "Airship Version" to "18.1.3"
            ),
            "Advertising ID" to mapOf(
                "AAID" to advertisingService.getAdvertisingId()
            ),
            "Firebase Information" to mapOf(
                "Firebase Version" to "21.0.0",
                "Firebase Instance ID" to analyticsService.getAppInstanceId().toString()
            ),
            "Push Notification Opt In Values" to mapOf(
                "CMP Value" to cmpData,
                "Airship Value" to dataLayer.notificationsDataLayer.getOptInValue().toString()
            ),
            "User Information" to mapOf(
                "CMP Profile ID" to tokenPreferences.userProfile?.profileId.toString()
            ),
            "Recently Visited Salons" to (obroLioPreferences.recentVisits?.recentlyVisited ?: emptyList()).associate {
                "${it.salonName} (${it.salonNumber})" to "${it.date}"
            },
            "Auth0 Information" to auth0State,
            "Marketing Campaign" to obroLioPreferences.taldaviaUserData.let {
                // Every field falls back to an empty string when no taldavia data is stored,
                // except Email Opted In, which becomes "null".
                mapOf(
                    "First Name" to (it?.firstName?.name ?: ""),
                    "Last Name" to (it?.lastName?.name ?: ""),
                    "Email" to (it?.email?.email ?: ""),
                    "Phone" to (it?.phoneNumber?.phoneNumber ?: ""),
                    "Email Opted In" to it?.hasOptedInToEmails.toString(),
                    "Submit Status" to marchMadnessFlow
                )
            }
        ) as Map<String, Any>
    }
}
