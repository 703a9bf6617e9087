/*
 * Carries a salon number, name and phone number through Android Parcels and kotlinx serialization.
 */
package com.obrolio.android.core.model.recentcheckin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RecentCheckIn(val salonNumber: String, val name: String, val phoneNumber: String) : Parcelable
