/*
 * Immutable Parcelable snapshot of a single check-in, bundling customer details, party size, queue
 * position, wait estimate and salon with the whole wait list. Parcelize generates the parcel code
 * from the constructor properties, so each property type must itself be parcelable or
 * serializable.
 */
package app.checkin5

import android.os.Parcelable
import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStateKind
import com.obrolio.android.core.model.styleware.response.CheckInType as CheckInType2
import app.checkin.SubscriptionStatus
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState
import com.obrolio.android.core.model.webservices.result.Salon
import java.time.Duration
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInResult(
    val checkInState: CheckInStateKind,
    val checkInType: CheckInType2,
    val computerId: Long,
    val customerName: String,
    val customerPhone: String,
    // Duration doesn't implement Parcelable so use java.util.Serializable
    val estimatedWait: Duration,
    val guestCount: Int,
    val id: Long,
    val ipAddress: String?,
    val numberOfStylists: Int,
    val placeInLine: Int,
    val progressBarAnimationState: ProgressBarAnimationState,
    val readyNextStatus: SubscriptionStatus,
    val salon: Salon,
    val waitList: List<WaitListItemResult>
) : Parcelable
