package app.text

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable.Creator that reads one value with create.
 */
inline fun <reified T> ParcelCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
