/*
 * Holds a latitude and longitude pair that can be serialized and passed through Android Parcels.
 */
package com.obrolio.android.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LatLong(val latitude: Double, val longitude: Double) : Parcelable
