/*
 * Holds one guest's check-in snapshot as a serializable record that combines state, salon, wait
 * estimate and queue details.
 */
package com.obrolio.android.model.preference.checkinstatus

import com.obrolio.android.model.network.webservices.result.Salon
import jh.ReadyNextStatus
import java.time.Duration
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class CheckInStatus(
    val checkInState: CheckInState,
    val id: Long,
    val salon: Salon,
    @Contextual val estimatedWait: Duration,
    val name: String,
    val phoneNumber: String,
    val progressBarAnimationState: ProgressBarAnimationState = ProgressBarAnimationState.InLine,
    val guestCount: Int,
    val readyNextStatus: ReadyNextStatus,
    val ipAddress: String? = null,
    val numberOfStylists: Int = 0,
    val placeInLine: Int = 0,
    val waitList: List<WaitListItem> = emptyList(),
)
