/*
 * Reminder data that is both serializable and Parcelable: a millisecond timestamp, an optional
 * check-in id and a pending-broadcast flag.
 */
package com.obrolio.android.service.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NextHaircutReminder(
  val timestampMs: Long,
  val checkInId: Long?,
  val hasPendingBroadcast: Boolean
) : Parcelable
