package com.obrolio.android.core.model.location

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Class that represents a GPS coordinate set.
 */
@Serializable
@Parcelize
data class LatLong(
    val latitude: Double,
    val longitude: Double
) : Parcelable
