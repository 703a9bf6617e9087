package app.auth.mapping

import app.auth.profile.isProfileCreated
import app.auth.service.AuthenticationTransformer
import app.home.model.ProfileResult
import com.auth0.android.result.Credentials
import com.obrolio.android.core.model.signin.SignInStatus

/**
 * The sign-in status these credentials and the fetched [profile] give: without a created profile
 * (or with a profile that lacks a phone number) the user must complete it; with a profile the user
 * is signed in, without one signed out. Credentials without an e-mail throw
 * IllegalArgumentException.
 */
fun Credentials.toSignInStatus(
    profile: ProfileResult?,
    authenticationTransformer: AuthenticationTransformer,
): SignInStatus {
    if (!isProfileCreated) {
        val email = requireNotNull(user.email) { "Auth0 should not return credentials without an email value." }
        val phoneNumber = user.getExtraInfo()["phone_number"]?.toString()
        return SignInStatus.ProfileIncomplete(email, user.givenName, user.familyName, phoneNumber)
    }
    if (profile != null && profile.phoneNumber.isNullOrBlank()) {
        return SignInStatus.ProfileIncomplete(profile.emailAddress, profile.firstName, profile.lastName, null)
    }
    return if (profile != null) SignInStatus.SignedIn else SignInStatus.SignedOut
}
