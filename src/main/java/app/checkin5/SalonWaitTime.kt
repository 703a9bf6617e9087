/*
 * Parcelable pairing of a store number with its estimated wait and salon status, parceled as one
 * value.
 */
package app.checkin5

import android.os.Parcelable
import com.obrolio.android.core.model.webservices.result.SalonStatus
import java.time.Duration
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalonWaitTime(
    val storeNumber: String,
    // Duration doesn't implement Parcelable so use java.util.Serializable
    val estimatedWait: Duration,
    val salonStatus: SalonStatus
) : Parcelable
