/*
 * Returns the SignedIn singleton from a parcel after reading and discarding the int
 * SignedIn.writeToParcel writes.
 */
package com.obrolio.android.core.model.signin

import android.os.Parcel
import android.os.Parcelable

class SignedInCreator : Parcelable.Creator<SignInStatus.SignedIn> {
    override fun createFromParcel(parcel: Parcel): SignInStatus.SignedIn = parcel.run {
        readInt()
        SignInStatus.SignedIn
    }

    override fun newArray(size: Int): Array<SignInStatus.SignedIn?> = arrayOfNulls(size)
}
