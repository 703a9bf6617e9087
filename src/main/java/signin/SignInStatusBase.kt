package signin

import com.obrolio.android.core.model.signin.SignInStatus

/**
 * The failed sign-in statuses: SignInStatus.Failure under the name its callers use.
 */
typealias SignInStatusBase = SignInStatus.Failure
