// Stand-in for a minified library view's saved state (p.M_2): its one saved flag, read by the app's merged parcel creator (kind 26).
package p

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

class M_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel?) : Parcelable {
    @JvmField var a: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (a) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<M_2> = ModelParcelCreator(26)
    }
}
