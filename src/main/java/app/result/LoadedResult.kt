/*
 * Represents a finished result whose data is never null. writeToParcel stores only that data, and
 * CREATOR reads it back using this class's class loader.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable

data class LoadedResult(
    override val data: Any
) : DataResult<Nothing>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data must be a type that Parcel.writeValue supports, or writing fails.
        parcel.writeValue(data)
    }

    override fun toString(): String {
        return "Loaded(data=$data)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadedResult> = object : Parcelable.Creator<LoadedResult> {
            override fun createFromParcel(parcel: Parcel): LoadedResult {
                // readValue returns a nullable value; it is asserted non-null because the
                // constructor only accepts non-null data.
                return LoadedResult(parcel.readValue(LoadedResult::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<LoadedResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
