/*
 * Parcels an optional error text and a validation flag, writing the text first and then the flag
 * as 1 or 0, so any reader must take them in that order.
 */
package app.core2

import android.os.Parcel
import android.os.Parcelable
import app.core.SalonSearchTransformer
import com.obrolio.android.core.ui.util.Text

data class InlineError(val errorTextToDisplay: Text?, val passesValidation: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast fails at runtime if a non-null text is not Parcelable.
        parcel.writeParcelable(errorTextToDisplay as Parcelable?, flags)
        parcel.writeInt(if (passesValidation) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = SalonSearchTransformer(14)

    }

}
