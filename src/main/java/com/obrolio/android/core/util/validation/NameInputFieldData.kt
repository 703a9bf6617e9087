/*
 * Holds the state of a name input field: the text, whether it contains invalid characters, an
 * optional error Text and a validity flag. writeToParcel and createFromParcel both follow
 * constructor order and must stay aligned. DEFAULT is an empty, invalid starting state with no
 * error.
 */
package com.obrolio.android.core.util.validation

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.serialization.Serializable

@Serializable
public data class NameInputFieldData(
    public val containsInvalidCharacters: Boolean,
    public val errorText: Text?,
    public val isValid: Boolean,
    public val name: String,
) : Parcelable {

    /**
     * Both booleans are written as the ints 1 or 0, and any non-zero int reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (containsInvalidCharacters) 1 else 0)
        dest.writeParcelable(errorText, flags)
        dest.writeInt(if (isValid) 1 else 0)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NameInputFieldData> = object : Parcelable.Creator<NameInputFieldData> {
            override fun createFromParcel(parcel: Parcel): NameInputFieldData {
                // A null errorText written by writeParcelable reads back as null. The class loader
                // lets a concrete Text type such as ResText be found when reading.
                return NameInputFieldData(
                    parcel.readInt() != 0,
                    parcel.readParcelable<Text>(NameInputFieldData::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<NameInputFieldData?> {
                return arrayOfNulls(size)
            }
        }

        public val DEFAULT: NameInputFieldData = NameInputFieldData(
            containsInvalidCharacters = false,
            errorText = null,
            isValid = false,
            name = "",
        )
    }
}
