/*
 * Singleton BaseDirections destination naming an account fragment class, with its CREATOR from
 * DirectionsParcelCreator(12).
 */
package app.navigation.destinations

import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator

data object RootDirections : BaseDirections() {
    override val className: String = "com.obrolio.android.account.ui.fragment.AccountFragment"

    @JvmField
    val CREATOR: Parcelable.Creator<RootDirections> = DirectionsParcelCreator(12) as Parcelable.Creator<RootDirections>

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant 1 is written, because the object has no fields to save.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Root"
}
