package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/** A single maintenance message entry. */
@Parcelize
data class MaintenanceMessage(
    val message: String,
    val appLocked: Boolean,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
) : Parcelable
