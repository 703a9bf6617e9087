// Stand-in for a minified library saved state (p.k): its one saved int, read by the app's merged parcel creator (kind 25).
package p

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

class k : Parcelable {
    @JvmField var a: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<k> = ModelParcelCreator(25)
    }
}
