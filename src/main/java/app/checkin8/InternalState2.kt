/*
 * Parcelable check-in progress record: the details, current step, the result (null until known),
 * and whether the exit dialog shows.
 */
package app.checkin8

import android.os.Parcelable
import app.checkin5.CheckInResult
import com.obrolio.android.core.model.home.CheckInProgressDetails
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InternalState2(
    val checkInProgressDetails: CheckInProgressDetails,
    val checkInProgress: CheckInStep,
    val checkInResult: CheckInResult?,
    val showingConfirmExitDialog: Boolean,
) : Parcelable
