/*
 * Rebuilds the Loading singleton from a parcel, returning the same object each time.
 */
package com.obrolio.android.core.model.signin

import android.os.Parcel
import android.os.Parcelable

class LoadingCreator : Parcelable.Creator<SignInStatus.Loading> {
    override fun createFromParcel(parcel: Parcel): SignInStatus.Loading = parcel.run {
        // Consumes the placeholder int that Loading.writeToParcel writes, keeping the parcel
        // position in step.
        readInt()
        SignInStatus.Loading
    }

    override fun newArray(size: Int): Array<SignInStatus.Loading?> = arrayOfNulls(size)
}
