/*
 * Closed set of launch states: Idle and Standby carry no data, while CheckedIn holds a
 * CheckInResult and an in-line flag.
 */
package com.obrolio.android.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import app.checkin5.CheckInResult
import kotlinx.parcelize.Parcelize

@Keep
sealed class HomeLauncher : Parcelable {
    @Parcelize
    object Idle : HomeLauncher()

    @Parcelize
    object Standby : HomeLauncher()

    @Parcelize
    data class CheckedIn(
        val checkInResult: CheckInResult,
        val isInLine: Boolean
    ) : HomeLauncher()
}
