/*
 * Parcelable snapshot of a sign-in screen: the alerts to show, the loaded profile, flags for
 * linking and loading, and the sign-in method and type. Its toString names it InternalState
 * instead of the class name.
 */
package app.signin2

import android.os.Parcelable
import app.home.model.ProfileResult
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInType
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SignInInternalState(
    val alerts: List<SignInAlert>,
    val profile: ProfileResult?,
    val isLinkingAccount: Boolean,
    val isLoading: Boolean,
    val signInMethod: SignInMethod?,
    val signInType: SignInType,
) : Parcelable {
    override fun toString(): String =
        "InternalState(alerts=$alerts, profile=$profile, isLinkingAccount=$isLinkingAccount, " +
            "isLoading=$isLoading, signInMethod=$signInMethod, signInType=$signInType)"
}
