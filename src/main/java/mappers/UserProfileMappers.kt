package mappers

import app.home.model.Favorite
import app.home.model.NotificationCategory
import app.home.model.Preference
import app.home.model.ProfileAddress
import app.home.model.ProfileResult
import com.lansano.otpublishers.headless.Internal.Helper.b_2
import com.obrolio.android.core.model.preferences.profile.UserProfile

/**
 * The profile stored on the device as the profile the app works with (the reverse of
 * UserProfileRepository.setProfile); the push alias is not stored, so it is null.
 */
fun UserProfile.toUserProfileDto(transformer: b_2): ProfileResult =
    ProfileResult(
        profileId = profileId,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        emailAddress = email,
        address = address?.let {
            ProfileAddress(it.addressLineOne, it.addressLineTwo, it.city, it.postalCode, it.stateOrProvince)
        },
        pushAlias = null,
        favorites = favorites.sortedBy { it.order }.map { Favorite(it.salonNumber, it.order) },
        preferences = preferences.mapTo(ArrayList()) { Preference(NotificationCategory.valueOf(it.preference.name), it.value) },
    )
