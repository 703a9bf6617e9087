/*
 * Holds the state of a phone number input field, pairing a PhoneNumberError with optional error
 * text, and writes it to a Parcel. The write and read sides must stay in the same order, since
 * Parcel values are read back by position.
 */
package com.obrolio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberInputFieldData(
    val error: PhoneNumberError,
    val errorText: Text?,
    val isValid: Boolean,
    val phoneNumber: String,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The enum is written as its constant name, and the creator maps it back with valueOf. An
        // unrecognised name makes that call throw IllegalArgumentException.
        parcel.writeString(error.name)
        parcel.writeParcelable(errorText as Parcelable?, flags)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    class PhoneNumberInputFieldDataCreator : Parcelable.Creator<PhoneNumberInputFieldData> {
        /**
         * The reads follow the write order of error, errorText, isValid and phoneNumber. Both !!
         * calls throw if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumberInputFieldData =
            PhoneNumberInputFieldData(PhoneNumberError.valueOf(parcel.readString()!!),
                parcel.readParcelable<Parcelable>(PhoneNumberInputFieldData::class.java.classLoader) as Text?,
                parcel.readInt() != 0,
                parcel.readString()!!)

        override fun newArray(size: Int): Array<PhoneNumberInputFieldData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberInputFieldData> = PhoneNumberInputFieldDataCreator()
        /**
         * The default uses BLANK rather than NONE, so the empty number starts in an error state
         * while errorText stays null.
         */
        val DEFAULT = PhoneNumberInputFieldData(
            error = PhoneNumberError.BLANK,
            errorText = null,
            isValid = false,
            phoneNumber = ""
        )
    }
}
