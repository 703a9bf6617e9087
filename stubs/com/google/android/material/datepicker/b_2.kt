// Stand-in for the minified Material date picker constraints: first and last month, the date validator, the month to open at and the first day of the week; written in the order ParcelCreator(1) reads them.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable

class b_2(
    val start: q_2?,
    val end: q_2?,
    val validator: e_2?,
    val openAt: q_2?,
    val firstDayOfWeek: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(start, 0)
        dest.writeParcelable(end, 0)
        dest.writeParcelable(openAt, 0)
        dest.writeParcelable(validator, 0)
        dest.writeInt(firstDayOfWeek)
    }
}
