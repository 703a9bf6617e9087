package app.checkin5

import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStateKind

/**
 * A check-in as the screens show it: whose it is, where, its place in line and the wait in whole
 * minutes.
 */
data class UiCheckIn(
    val id: Long,
    val customerName: String,
    val salonNumber: String,
    val salonName: String,
    val checkInState: CheckInStateKind,
    val placeInLine: Int,
    val estimatedWaitMinutes: Long,
    val guestCount: Int,
)
