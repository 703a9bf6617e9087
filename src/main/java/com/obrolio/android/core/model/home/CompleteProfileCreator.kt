/*
 * Recreates a StartingPoint.CompleteProfile from a Parcel from an enum name, a nested profile
 * status and an optional sign-up feature.
 */
package com.obrolio.android.core.model.home

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.signin.SignInStatus

class CompleteProfileCreator: Parcelable.Creator<StartingPoint.CompleteProfile> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.CompleteProfile {
        // The account source is stored as its constant name; valueOf throws on an unknown name,
        // and a null string fails the !! check.
        return StartingPoint.CompleteProfile(
            AccountSource.valueOf(parcel.readString()!!),
            SignInStatus.ProfileIncomplete.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<SignUpFeature>(StartingPoint.CompleteProfile::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.CompleteProfile?> {
        return arrayOfNulls(size)
    }
}
