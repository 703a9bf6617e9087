/*
 * Represents an in-progress result that may carry earlier data or null. Only that value is written
 * to the parcel, and CREATOR restores it unchanged, null included.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable

data class LoadingResult(
    override val data: Any?
) : DataResult<Nothing>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
    }

    override fun toString(): String {
        return "Loading(data=$data)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingResult> = object : Parcelable.Creator<LoadingResult> {
            override fun createFromParcel(parcel: Parcel): LoadingResult {
                // A null value read back is accepted as it is, because data is nullable here,
                // unlike in LoadedResult.
                return LoadingResult(parcel.readValue(LoadingResult::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<LoadingResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
