/*
 * Holds a salon number, name and phone number; @Parcelize generates the Parcelable code and
 * @Serializable adds a kotlinx serializer.
 */
package com.obrolio.android.model.preference.recentcheckin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RecentCheckIn(
    val salonNumber: String,
    val name: String,
    val phoneNumber: String,
) : Parcelable
