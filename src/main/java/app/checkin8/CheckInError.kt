/*
 * Parcelable enum of check-in failure and cancel cases, so values fit in Android bundles.
 */
package app.checkin8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CheckInError : Parcelable {
    ADD_FAVORITE_ERROR,
    CANCEL_CHECK_IN,
    CANCEL_CHECK_IN_ERROR,
    READY_NEXT_ERROR,
    REMOVE_FAVORITE_ERROR
}
