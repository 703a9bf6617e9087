/*
 * Navigation event pairing a result of any value type with an incomplete-profile status.
 */
package app.signin2

import app.result.Result
import com.obrolio.android.core.model.signin.SignInStatus

public data class LinkableAccountResultReceived(
    val result: Result<*>,
    val signInStatus: SignInStatus.ProfileIncomplete,
) : SalonNavigationEvent()
