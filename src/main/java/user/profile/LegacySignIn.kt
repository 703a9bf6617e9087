package user.profile

import android.content.SharedPreferences
import app.review.AppRatingSurveyManager
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import java.util.UUID
import preferences.ObroLioPreferences
import preferences.SettingsState

/** A new token that names this device's signed-in consumer in the legacy store. */
fun SharedPreferences.newConsumerToken(): String = UUID.randomUUID().toString()

/**
 * Signs the migrated legacy user in: the consumer token goes into the legacy store and the profile
 * (its password already dropped) becomes the stored user profile. The survey service is passed
 * along by the caller but needs nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun SharedPreferences.login(
    consumerToken: String,
    profile: LegacyUserProfile,
    tokenPreferences: SettingsState,
    preferences: ObroLioPreferences,
    surveyService: AppRatingSurveyManager,
) {
    edit().putString("consumerToken", consumerToken).commit()
    val userProfile = UserProfile(
        address = profile.address,
        email = profile.email,
        firstName = profile.firstName,
        lastName = profile.lastName,
        phoneNumber = profile.phoneNumber,
        profileId = profile.profileId,
        favorites = profile.favorites,
        preferences = profile.preferences,
    )
    tokenPreferences.userProfile = userProfile
    preferences.storedUserInfo = userProfile
}
