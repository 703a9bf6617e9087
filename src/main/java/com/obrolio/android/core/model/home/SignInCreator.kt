/*
 * Restores a StartingPoint.SignIn from a Parcel from a sign-in type name and an optional sign-up
 * feature.
 */
package com.obrolio.android.core.model.home

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.signin.SignInType

class SignInCreator: Parcelable.Creator<StartingPoint.SignIn> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.SignIn {
        // The type is stored by constant name; valueOf throws if the name is unknown.
        return StartingPoint.SignIn(
            SignInType.valueOf(parcel.readString()!!),
            parcel.readParcelable<SignUpFeature>(StartingPoint.SignIn::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.SignIn?> {
        return arrayOfNulls(size)
    }
}
