/*
 * Parcelable record of a canceled check-in: customer, guest count, wait in minutes and id.
 */
package app.checkin5

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanceledCheckIn(
    val customerName: String,
    val customerPhone: String,
    val estimatedWaitTimeMinutes: Long,
    val guestCount: Int,
    val id: Long
) : Parcelable
