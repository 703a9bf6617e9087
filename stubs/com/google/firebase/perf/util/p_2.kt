// Stand-in for the minified Firebase Performance Timer: wall-clock start (microseconds) and the monotonic time it was taken at; written as two longs.
package com.google.firebase.perf.util

import android.os.Parcel
import android.os.Parcelable

class p_2(val timeInMicros: Long, val highResTime: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeInMicros)
        dest.writeLong(highResTime)
    }
}
