/*
 * Moves a profile stored in a legacy settings slot into the current profile slot. A profile
 * without a password has its fields copied directly. A profile with a password is first exchanged
 * for credentials, and on success it is logged in through the encrypted preferences with a new
 * consumer token. The migrator also exposes its injected stores through getters for the startup
 * code that drives it.
 */
package user.profile

import android.content.SharedPreferences
import app.result.Result
import app.result.Success
import app.review.AppRatingSurveyManager
import app.auth.service.AuthenticationService
import com.obrolio.android.core.model.preferences.profile.UserProfile
import preferences.AppPreferences
import preferences.ObroLioPreferences
import preferences.SettingsState
import app.result.doOnFailure as addOnFailure
import app.result.doOnSuccess as addOnSuccess

class UserProfileMigrator(
    private val authenticationService: AuthenticationService,
    private val encryptedPreferences: SharedPreferences,
    private val obroLioPreferences: ObroLioPreferences,
    private val surveyService: AppRatingSurveyManager,
    private val tokenPreferences: SettingsState,
) {
    // The names StartupFlow reads the stores it migrates by.
    internal val surveyRepository: AppRatingSurveyManager get() = surveyService
    val legacyPreferences: SharedPreferences get() = encryptedPreferences
    /**
     * This is an unchecked cast: it throws ClassCastException when the injected ObroLioPreferences
     * is not an AppPreferences.
     */
    val appPreferences: AppPreferences get() = obroLioPreferences as AppPreferences

    /**
     * Moves a user profile saved in legacy preferences to standard preferences.
     * Without a legacy profile nothing is done. A legacy profile without a password
     * is copied over directly; otherwise its credentials are sent to the
     * authentication service first. The legacy profile is cleared in both cases.
     */
    suspend fun migrate(): Result<Any?> {
        val legacyProfile = tokenPreferences.legacyUserProfile
        // The password is read before the when, so its null check narrows it for the credential
        // exchange.
        val legacyProfilePassword = legacyProfile?.password
        return when {
            legacyProfile == null -> Success(Unit)
            legacyProfilePassword == null -> {
                // The legacy slot is cleared before the new profile is written. The password is
                // not among the copied fields.
                tokenPreferences.legacyUserProfile = null
                tokenPreferences.userProfile = UserProfile(
                    address = legacyProfile.address,
                    email = legacyProfile.email,
                    firstName = legacyProfile.firstName,
                    lastName = legacyProfile.lastName,
                    phoneNumber = legacyProfile.phoneNumber,
                    profileId = legacyProfile.profileId,
                    favorites = legacyProfile.favorites,
                    preferences = legacyProfile.preferences,
                )
                // No network call is made on this path, so it always reports success.
                Success(Unit)
            }
            else -> authenticationService.exchangeCodeForCredentials(
                legacyProfilePassword,
                legacyProfile.email,
            ).apply {
                // If the exchange fails, the stored API authentication tokens are set to null.
                addOnFailure {
                    obroLioPreferences.apiAuthenticationTokens = null
                }
                addOnSuccess {
                    // On success the login receives the profile with its password removed, so the
                    // legacy password is not saved again.
                    encryptedPreferences.login(
                        encryptedPreferences.newConsumerToken(),
                        legacyProfile.copy(password = null),
                        tokenPreferences,
                        obroLioPreferences,
                        surveyService,
                    )
                }
                // This runs after both handlers are attached, whatever the result. A failed
                // exchange is therefore not retried: the next migrate finds no legacy profile and
                // returns Success.
                tokenPreferences.legacyUserProfile = null
            }
        }
    }

    companion object
}
