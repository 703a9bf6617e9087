package app.signin2

import android.os.Parcelable
import app.home.model.ProfileResult
import com.obrolio.android.core.model.signin.SignInMethod
import kotlinx.parcelize.Parcelize

/**
 * Internal state of the personal info screen: its dialog, whether a delete runs, how the user
 * signed in, and the profile.
 */
@Parcelize
data class AccountInternalState(
    val dialog: AccountDialog?,
    val isLoading: Boolean,
    val signInMethod: SignInMethod?,
    val profile: ProfileResult?,
) : Parcelable
