/*
 * Holds the state of an email input: the entered text, an optional error message as Text, and a
 * validity flag. It is parcelled by hand, field by field. EMPTY is the starting state, with no
 * text, no error and isValid false.
 */
package com.obrolio.android.core.util.validation

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.serialization.Serializable

@Serializable
public data class EmailInputFieldData(
    public val email: String,
    public val errorText: Text?,
    public val isValid: Boolean
) : Parcelable {

    /**
     * Fields are written in the order email, errorText, isValid, and createFromParcel reads them
     * in that same order. A new field must go into both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(email)
            writeParcelable(errorText, flags)
            writeInt(if (isValid) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EmailInputFieldData> = object : Parcelable.Creator<EmailInputFieldData> {
            override fun createFromParcel(parcel: Parcel): EmailInputFieldData {
                // The non-null assertion on readString holds because email is non-null when
                // written. errorText uses this class's loader so that the concrete Text type, such
                // as ResText, can be found.
                return EmailInputFieldData(
                    parcel.readString()!!,
                    parcel.readParcelable<Text>(EmailInputFieldData::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EmailInputFieldData?> {
                return arrayOfNulls(size)
            }
        }

        public val EMPTY: EmailInputFieldData = EmailInputFieldData(
            email = "",
            errorText = null,
            isValid = false
        )
    }
}
