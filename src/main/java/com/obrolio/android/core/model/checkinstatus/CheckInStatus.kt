/*
 * Serializable snapshot of one check-in: its state, salon, wait and party details. The internal
 * constructor keeps construction within this module, and estimatedWait is Contextual, so the
 * serializer needs a Duration serializer registered.
 */
package com.obrolio.android.core.model.checkinstatus

import app.checkin.SubscriptionStatus as ReadyNextStatus
import com.obrolio.android.core.model.webservices.result.Salon
import java.time.Duration
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode to defaults: InLine progress, zero counts, null ipAddress, empty waitList.
 */
@Serializable
public data class CheckInStatus internal constructor(
    public val checkInState: CheckInState,
    public val id: Long,
    public val salon: Salon,
    @Contextual public val estimatedWait: Duration,
    public val name: String,
    public val phoneNumber: String,
    public val progressBarAnimationState: ProgressBarAnimationState = ProgressBarAnimationState.InLine,
    public val guestCount: Int,
    public val readyNextStatus: ReadyNextStatus,
    public val ipAddress: String? = null,
    public val numberOfStylists: Int = 0,
    public val placeInLine: Int = 0,
    public val waitList: List<WaitListItem> = emptyList(),
)
