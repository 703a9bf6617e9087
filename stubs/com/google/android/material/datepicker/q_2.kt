// Stand-in for the minified Material date picker Month: a year and a month (1–12), made by a(year, month); written as two ints.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable

class q_2 private constructor(val year: Int, val month: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
    }

    override fun equals(other: Any?): Boolean = other is q_2 && other.year == year && other.month == month

    override fun hashCode(): Int = year * 31 + month

    companion object {
        @JvmStatic
        fun a(year: Int, month: Int): q_2 = q_2(year, month)
    }
}
