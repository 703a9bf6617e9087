package signin

import app.auth.service.SignInRepository
import app.data.DataLayer
import app.result.FailureResult
import app.result.Success
import app.signup.feature.FavoriteFeature
import com.auth0.android.result.Credentials
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInMethod
import java.util.Date
import javax.inject.Inject

/**
 * Signs in with e-mail and password (cmp2/auth/authenticate), keeps the credentials, then
 * associates this device with the profile and loads it; a salon the screen was opened for is then
 * saved as a favorite. [feature] is why the sign-in was started.
 */
class SignInActor(
    private val signInRepository: SignInRepository,
    private val dataLayer: DataLayer,
    val feature: SignUpFeature,
) {
    /** The event that ends the sign-in: SignedIn, or the failure to show. */
    suspend fun signIn(email: String, password: String): SignInViewEvent {
        val credentials = when (val result = dataLayer.login(email.trim(), password)) {
            is Success -> result.value
            is FailureResult -> return SignInViewEvent.AuthenticationFailure
        }
        signInRepository.auth0Service.credentialsManager.saveCredentials(
            Credentials(
                credentials.idToken,
                credentials.accessToken,
                credentials.tokenType,
                credentials.refreshToken,
                Date(System.currentTimeMillis() + credentials.expiresIn * 1000L),
                null,
            ),
        )
        if (dataLayer.completeSignIn(SignInMethod.EMAIL) is FailureResult) {
            return SignInViewEvent.SignInFailure
        }
        if (feature is FavoriteFeature && dataLayer.addFavorite(feature.salon.salonNumber) is FailureResult) {
            return SignInViewEvent.SaveFavoriteFailure
        }
        return SignInViewEvent.SignedIn
    }

    /** Builds the actor for the feature the screen was opened with. */
    class FactoryFactory @Inject constructor(
        private val signInRepository: SignInRepository,
        private val dataLayer: DataLayer,
    ) {
        fun create(feature: SignUpFeature): SignInActor = SignInActor(signInRepository, dataLayer, feature)
    }
}
