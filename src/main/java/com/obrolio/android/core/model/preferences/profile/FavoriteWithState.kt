/*
 * Pairs a salon number and an order value with a favorite state, so the same record can go through
 * kotlinx serialization or an Android Parcel.
 */
package com.obrolio.android.core.model.preferences.profile

import android.os.Parcel
import android.os.Parcelable
import app.signup.feature.FavoriteState
import app.signup.feature.FeatureParcelCreator
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteWithState(
    val order: Int,
    val salonNumber: String,
    val state: FavoriteState,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes order, salonNumber and then the state's name, so any reader behind CREATOR must take
     * them back in this same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(order)
        dest.writeString(salonNumber)
        dest.writeString(state.name)
    }

    companion object {
        @JvmField
        val CREATOR = FeatureParcelCreator(22)
    }
}
