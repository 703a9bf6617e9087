/*
 * Represents one selectable day in a picker list as a parcelable row whose caller-supplied id is
 * also its rowId.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator

data class DayRow(
    val id: String,
    val isSelected: Boolean,
    val number: Int,
) : MinuteRowBase() {

    override val rowId: String
        get() = id

    override val viewType: Enum<*>
        get() = ScheduleRowType.DAY_ROW

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // isSelected is stored as 1 or 0, and the fields must be read back in this written order.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayRow> = RowParcelCreator(23) as Parcelable.Creator<DayRow>
    }
}
