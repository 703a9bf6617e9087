/*
 * Holds a guest's name, guest count and phone as a Parcelable.
 */
package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Its field names differ from CheckInDetails (guestNumber, phone), so values are copied between
 * them field by field.
 */
@Keep
@Parcelize
data class RestoreCheckIn(
    val name: String,
    val guestNumber: GuestNumber,
    val phone: String
) : Parcelable
