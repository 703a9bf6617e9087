/*
 * Holds the state of a name input field and writes it to a Parcel so it can be passed as a
 * Parcelable. writeToParcel and the creator must agree on field order, because Parcel values are
 * read back by position.
 */
package com.obrolio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.serialization.Serializable

@Serializable
data class NameInputFieldData(
    val containsInvalidCharacters: Boolean,
    val errorText: Text?,
    val isValid: Boolean,
    val name: String,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Booleans go out as ints, 1 or 0, and the creator reads any nonzero int as true.
        parcel.writeInt(if (containsInvalidCharacters) 1 else 0)
        parcel.writeParcelable(errorText as Parcelable?, flags)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class NameInputFieldDataCreator : Parcelable.Creator<NameInputFieldData> {
        /**
         * Reads the four values in exactly the order writeToParcel wrote them, and a null name
         * makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): NameInputFieldData = NameInputFieldData(parcel.readInt() != 0,
            parcel.readParcelable<Parcelable>(NameInputFieldData::class.java.classLoader) as Text?,
            parcel.readInt() != 0,
            parcel.readString()!!)

        override fun newArray(size: Int): Array<NameInputFieldData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameInputFieldData> = NameInputFieldDataCreator()
        /**
         * Starting state is an empty name with no error text and isValid false.
         */
        val DEFAULT = NameInputFieldData(
            containsInvalidCharacters = false,
            errorText = null,
            isValid = false,
            name = ""
        )
    }
}
