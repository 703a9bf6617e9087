// OneTrust stand-in: DataModels.e_2 is a parcelable consent group: its id a (the only field carried in a parcel) and its items b.
package com.lansano.otpublishers.headless.UI.DataModels

import android.os.Parcel
import android.os.Parcelable

class e_2 : Parcelable {
    @JvmField var a: String? = null
    @JvmField var b: ArrayList<Any?> = ArrayList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(a)
    }
}
