/*
 * True for every sign-in status except Loading.
 */
package app.checkin8

import com.obrolio.android.core.model.signin.SignInStatus

class SignInStatusFilter(
    private val status: SignInStatus,
) {
    fun matches(): Boolean = status != SignInStatus.Loading
}
