/*
 * Signs the user up at Auth0 on the IO dispatcher, stores the returned credentials, then passes
 * the cleaned form values to SignInRepository.sendPasswordlessEmail and returns its result as the
 * profile result. An Auth0 error with code "user_exists" becomes an InvalidEmailError failure,
 * which the view model shows as InvalidEmail. Other Auth0 errors are returned unchanged.
 */
package createaccount

import app.auth.service.Auth0AuthenticationType
import app.auth.service.SignInRepository
import app.home.model.ProfileResult
import app.result.FailureResult
import app.result.Result
import com.auth0.android.authentication.AuthenticationException
import com.obrolio.android.data.repository.account.InvalidEmailError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates a new account: its e-mail login at the sign-in service, which signs in with it, then its
 * profile (cmp2/profile/create), with which this device is associated.
 */
class SignUpRepository(private val signInRepository: SignInRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        password: String,
        emailOptIn: Boolean,
    ): Result<ProfileResult> {
        val auth = signInRepository.auth0Service
        val credentials = try {
            withContext(Dispatchers.IO) {
                // The e-mail is trimmed, but the password is sent as typed.
                auth.auth0Client.client.signUp(email.trim(), password, connection = Auth0AuthenticationType.EMAIL.connection).execute()
            }
        } catch (e: AuthenticationException) {
            return FailureResult(if (e.getCode() == "user_exists") InvalidEmailError() else e)
        }
        auth.credentialsManager.saveCredentials(credentials)
        // The phone keeps only its digits, so "(555) 123-4567" is sent as "5551234567".
        return signInRepository.sendPasswordlessEmail(
            email.trim(), emailOptIn, firstName.trim(), lastName.trim(), phoneNumber.filter(Char::isDigit),
        ) as Result<ProfileResult>
    }
}
