package login

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials

/** A sign-in that gave credentials. */
data class LoginSuccess(val credentials: Credentials)

/** A sign-in the authentication server refused. */
data class LoginFailure(val exception: AuthenticationException)
