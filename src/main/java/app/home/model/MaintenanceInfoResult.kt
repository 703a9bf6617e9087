package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Maintenance / version check result. */
@Parcelize
data class MaintenanceInfoResult(
    val recommendedVersion: String,
    val requiredVersion: String,
    val recommendedReason: String,
    val requiredReason: String,
    val maintenanceMessages: List<MaintenanceMessage>,
) : Parcelable
