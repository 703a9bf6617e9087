/*
 * Lets an orientation value travel inside a Parcel by writing the constant's name and reading it
 * back with valueOf, so the writer and reader must share the same constant names.
 */
package com.obrolio.android.extensions.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ScreenConfig : Parcelable {
    LANDSCAPE,
    PORTRAIT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ScreenConfig> = object : Parcelable.Creator<ScreenConfig> {
            // A null string fails at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): ScreenConfig = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ScreenConfig?> = arrayOfNulls(size)
        }
    }
}
