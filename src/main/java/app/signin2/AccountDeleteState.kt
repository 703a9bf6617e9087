/*
 * Parcelable account-deletion screen state; every field except the loading flag may be null, and
 * ProfileAuthMethod is an import alias for SignInMethod.
 */
package app.signin2

import android.os.Parcelable
import com.obrolio.android.core.model.signin.SignInMethod as ProfileAuthMethod
import app.home.model.ProfileResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountDeleteState(
    val alert: SalonParcelableBase?,
    val isDeleteAccountLoading: Boolean,
    val profileAuthMethod: ProfileAuthMethod?,
    val profileResult: ProfileResult?,
) : Parcelable {
    /**
     * Lists every field under the InternalState label, not under the class name.
     */
    override fun toString(): String =
        "InternalState(alert=$alert, isDeleteAccountLoading=$isDeleteAccountLoading, " +
            "profileAuthMethod=$profileAuthMethod, profileResult=$profileResult)"
}
