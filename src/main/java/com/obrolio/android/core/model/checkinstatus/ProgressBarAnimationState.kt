/*
 * Models the progress bar's animation phase as a sealed type that is both Parcelable and
 * serializable.
 */
package com.obrolio.android.core.model.checkinstatus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ProgressBarAnimationState : Parcelable {

    /**
     * InLine holds no start time, so a single object stands for every in-line state.
     */
    @Parcelize
    @Serializable
    object InLine : ProgressBarAnimationState()

    @Parcelize
    @Serializable
    data class Arrival(val startTimeMs: Long) : ProgressBarAnimationState()

    @Parcelize
    @Serializable
    data class Haircut(val startTimeMs: Long) : ProgressBarAnimationState()
}
