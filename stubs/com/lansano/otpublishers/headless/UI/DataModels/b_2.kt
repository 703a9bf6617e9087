// OneTrust stand-in: DataModels.b_2 is a parcelable pair of consent texts (a, b) that reads itself from a parcel.
package com.lansano.otpublishers.headless.UI.DataModels

import android.os.Parcel
import android.os.Parcelable

class b_2(@JvmField var a: String?, @JvmField var b: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(a)
        dest.writeString(b)
    }
}
