package com.obrolio.android.core.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize

/**
 * A navigation action that can be kept in a parcel, such as a deep link's directions.
 */
interface ParcelableDirection : NavDirections, Parcelable

@Parcelize
private data class StoredDirection(
    override val actionId: Int,
    override val arguments: Bundle,
) : ParcelableDirection

/**
 * This action in a parcelable form: its action id and arguments.
 */
fun NavDirections.toParcelable(): ParcelableDirection =
    this as? ParcelableDirection ?: StoredDirection(actionId, arguments)
