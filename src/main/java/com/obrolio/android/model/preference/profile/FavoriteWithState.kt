/*
 * Pairs a salon number with its FavoriteState. Parcelize generates the Parcelable code, and
 * Serializable enables kotlinx encoding.
 */
package com.obrolio.android.model.preference.profile

import android.os.Parcelable
import com.obrolio.android.model.home.FavoriteState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FavoriteWithState(val salonNumber: String, val state: FavoriteState) :
    Parcelable
