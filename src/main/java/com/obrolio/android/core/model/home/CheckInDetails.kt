/*
 * Collects one guest's check-in form data as a Parcelable, so it can be passed between Android
 * components in a Bundle.
 */
package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckInDetails(
    val name: String,
    val numberOfGuests: GuestNumber,
    val phoneNumber: String,
    val salon: Salon,
    val subscribeToReadyNext: Boolean
) : Parcelable {

}
