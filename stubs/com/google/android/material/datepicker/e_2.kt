// Stand-in for the minified Material date picker validator that allows dates from a point on: the point in epoch milliseconds; written as one long.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable

class e_2(val point: Long) : Parcelable {
    /** Whether the date (epoch milliseconds) is on or after the point. */
    fun isValid(date: Long): Boolean = date >= point

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(point)
    }
}
