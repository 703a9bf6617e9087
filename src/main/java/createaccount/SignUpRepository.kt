package createaccount

import app.data.DataLayer
import app.home.model.NotificationCategory
import app.home.model.Preference
import app.home.model.ProfileResult
import app.result.FailureResult
import app.result.Result
import app.result.Success

/** Creates the profile of a new account (cmp2/profile/create) and associates this device with it. */
class SignUpRepository(private val dataLayer: DataLayer) {
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        emailOptIn: Boolean,
    ): Result<ProfileResult> =
        when (
            val created = dataLayer.createCheckIn(
                firstName.trim(), lastName.trim(), phoneNumber.filter(Char::isDigit), email.trim(),
                listOf(Preference(NotificationCategory.EMAIL_MESSAGES, emailOptIn)),
            )
        ) {
            is Success -> dataLayer.associateProfile(created.value)
            is FailureResult -> created
        }
}
