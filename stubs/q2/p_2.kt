// Stand-in for a minified library view's saved state (q2.p_2) that the app's merged parcel creator builds (kind 27); it keeps no fields of its own.
package q2

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

class p_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<p_2> = ModelParcelCreator(27)
    }
}
