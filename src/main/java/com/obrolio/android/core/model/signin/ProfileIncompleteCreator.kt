/*
 * Rebuilds ProfileIncomplete from a parcel by reading four strings in the order its writeToParcel
 * writes them.
 */
package com.obrolio.android.core.model.signin

import android.os.Parcel
import android.os.Parcelable

class ProfileIncompleteCreator : Parcelable.Creator<SignInStatus.ProfileIncomplete> {
    override fun createFromParcel(parcel: Parcel): SignInStatus.ProfileIncomplete = parcel.run {
        // The first string (email) must be non-null, or the !! throws; the other three may come
        // back null.
        SignInStatus.ProfileIncomplete(
            readString()!!,
            readString(),
            readString(),
            readString()
        )
    }

    override fun newArray(size: Int): Array<SignInStatus.ProfileIncomplete?> = arrayOfNulls(size)
}
