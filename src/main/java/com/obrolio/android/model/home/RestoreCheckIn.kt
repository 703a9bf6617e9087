/*
 * Parcelable holder of a guest's name, guest number and phone, kept from shrinking by @Keep.
 */
package com.obrolio.android.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RestoreCheckIn(
    val name: String,
    val guestNumber: GuestNumber,
    val phone: String,
) : Parcelable
