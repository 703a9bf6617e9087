/*
 * Parcelable HomeLauncher that wraps a check-in result, and its string form is labelled CheckedIn.
 */
package app.signup.feature

import app.checkin5.CheckInResult
import com.obrolio.android.core.model.home.HomeLauncher
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedInResult(val checkInResult: CheckInResult) : HomeLauncher() {
    override fun toString(): String = "CheckedIn(checkInResult=$checkInResult)"
}
