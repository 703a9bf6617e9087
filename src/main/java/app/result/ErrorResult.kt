/*
 * Represents a result that holds optional data together with the error that ended the work. The
 * data is parceled with writeValue and the error with writeSerializable, and CREATOR reads them
 * back in that same order, so the Throwable must be serializable.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable

data class ErrorResult(
    override val data: Any?,
    val error: Throwable
) : DataResult<Nothing>() {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order of data and then error must match the read order in createFromParcel.
        parcel.writeValue(data)
        parcel.writeSerializable(error)
    }

    override fun toString(): String {
        return "Error(data=$data, error=$error)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResult> = object : Parcelable.Creator<ErrorResult> {
            override fun createFromParcel(parcel: Parcel): ErrorResult {
                return ErrorResult(
                    parcel.readValue(ErrorResult::class.java.classLoader),
                    parcel.readSerializable() as Throwable
                )
            }

            override fun newArray(size: Int): Array<ErrorResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
