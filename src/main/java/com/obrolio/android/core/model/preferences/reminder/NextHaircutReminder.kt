/*
 * Immutable reminder value that kotlinx.serialization can encode and that Android can pass as a
 * Parcelable; checkInId may be null.
 */
package com.obrolio.android.core.model.preferences.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class NextHaircutReminder(
    public val timestampMs: Long,
    public val checkInId: Long?,
    public val hasPendingBroadcast: Boolean,
) : Parcelable
