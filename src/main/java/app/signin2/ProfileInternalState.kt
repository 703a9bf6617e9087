/*
 * Parcelable internal state with one nullable ProfileResult; ProfileViewModel starts it at null.
 */
package app.signin2

import android.os.Parcelable
import app.home.model.ProfileResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileInternalState(
    val profileResult: ProfileResult?,
) : Parcelable {
    override fun toString(): String = "InternalState(profileResult=$profileResult)"
}
