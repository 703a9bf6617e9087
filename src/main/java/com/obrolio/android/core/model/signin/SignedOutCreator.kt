/*
 * Returns the SignedOut singleton from a parcel after reading and discarding the int
 * SignedOut.writeToParcel writes.
 */
package com.obrolio.android.core.model.signin

import android.os.Parcel
import android.os.Parcelable

class SignedOutCreator : Parcelable.Creator<SignInStatus.SignedOut> {
    override fun createFromParcel(parcel: Parcel): SignInStatus.SignedOut = parcel.run {
        readInt()
        SignInStatus.SignedOut
    }

    override fun newArray(size: Int): Array<SignInStatus.SignedOut?> = arrayOfNulls(size)
}
