/*
 * A singleton schedule row with a fixed row id and the next-haircut subheader view type. It
 * parcels only a constant int, and RowParcelCreator supplies its CREATOR.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator

data object NextHaircutSubheader: MinuteRowBase() {
    override val viewType: Enum<*>
        get() = ScheduleRowType.NEXT_HAIRCUT_SUBHEADER

    override val rowId: String
        get() = "NEXT_HAIRCUT_SUBHEADER"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields exist to save, so only this constant is written.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NextHaircutSubheader> = RowParcelCreator(25) as Parcelable.Creator<NextHaircutSubheader>
}
