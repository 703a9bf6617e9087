// Stand-in for a minified library view's saved state (o5.b_2): its one saved value, read by the app's merged parcel creator (kind 24).
package o5

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

class b_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel?) : Parcelable {
    @JvmField var a: Int? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(a)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<b_2> = ModelParcelCreator(24)
    }
}
