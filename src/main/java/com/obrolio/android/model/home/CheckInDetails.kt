/*
 * Data for a single check-in: guest name, party size, phone, salon and the ready-next opt-in,
 * parcelable for passing between components.
 */
package com.obrolio.android.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.model.network.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckInDetails(
    val name: String,
    val numberOfGuests: GuestNumber,
    val phoneNumber: String,
    val salon: Salon,
    val subscribeToReadyNext: Boolean,
) : Parcelable
