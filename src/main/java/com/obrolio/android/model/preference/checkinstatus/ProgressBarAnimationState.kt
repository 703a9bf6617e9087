/*
 * Models a progress bar animation as two timed phases, each holding its start in milliseconds, or
 * an untimed in-line state; every variant can be parcelled and serialized.
 */
package com.obrolio.android.model.preference.checkinstatus

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ProgressBarAnimationState : Parcelable {

    @Parcelize
    @Serializable
    data class Arrival(val startTimeMs: Long) : ProgressBarAnimationState()

    @Parcelize
    @Serializable
    data class Haircut(val startTimeMs: Long) : ProgressBarAnimationState()

    @Parcelize
    @Serializable
    object InLine : ProgressBarAnimationState()
}
