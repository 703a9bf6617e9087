/*
 * Navigation event carrying a browser sign-in result and its method.
 */
package app.signin2

import app.auth.state.SignInResult
import com.obrolio.android.core.model.signin.SignInMethod

public data class LinkWithBrowserResultReceived(
    val result: SignInResult, val signInMethod: SignInMethod
) : SalonNavigationEvent()
