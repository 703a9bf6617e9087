/*
 * Holds the state of a phone number input field (its error kind, optional error text, validity
 * flag and entered number) and makes it both kotlinx-serializable and Parcelable. writeToParcel
 * and CREATOR.createFromParcel must use the same field order: error name, error text, validity as
 * an int, then the number. Changing one side without the other would misread the parcel. DEFAULT
 * is the state of an empty field.
 */
package com.obrolio.android.core.util.validation

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.serialization.Serializable
import com.obrolio.android.core.util.validation.PhoneNumberError as FieldError

@Serializable
data class PhoneNumberInputFieldData(
    val error: FieldError,
    val errorText: Text?,
    val isValid: Boolean,
    val phoneNumber: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberInputFieldData> = object : Parcelable.Creator<PhoneNumberInputFieldData> {
            override fun createFromParcel(source: Parcel): PhoneNumberInputFieldData = with(source) {
                // valueOf throws if the stored name matches no constant, for example after a
                // constant is renamed.
                val error = FieldError.valueOf(readString()!!)
                val text: Text? = readParcelable(Text::class.java.classLoader)

                // Kotlin evaluates the arguments in the order written, so readInt runs before
                // readString and the parcel is read in the order it was written.
                PhoneNumberInputFieldData(
                    error = error,
                    errorText = text,
                    isValid = readInt() == 1,
                    phoneNumber = readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhoneNumberInputFieldData?> = arrayOfNulls(size)
        }

        @JvmField
        val DEFAULT = PhoneNumberInputFieldData(
            error = FieldError.BLANK,
            errorText = null,
            isValid = false,
            phoneNumber = "",
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error.name)
        dest.writeParcelable(errorText, flags)
        dest.writeInt(if(isValid) 1 else 0)
        dest.writeString(phoneNumber)
    }
}
