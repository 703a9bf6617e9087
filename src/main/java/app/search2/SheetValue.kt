/*
 * Names four sheet positions and writes each to a Parcel as its constant name.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

enum class SheetValue(): Parcelable {
    Collapsed, Partial, Expanded, FullyExpanded;
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SheetValue> = SearchParcelCreator(1) as Parcelable.Creator<SheetValue>
    }
    /**
     * No special contents such as file descriptors are reported, so this returns 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
