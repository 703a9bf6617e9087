/*
 * A schedule row that holds an id, a selection flag and a number, uses id as its row id and
 * reports the week-row view type. It writes these three fields to a Parcel, and RowParcelCreator
 * supplies its CREATOR.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator

data class WeekRow(
    val id: String,
    val isSelected: Boolean,
    val number: Int
) : MinuteRowBase() {
    override val rowId: String
        get() = id

    override val viewType: Enum<*>
        get() = ScheduleRowType.WEEK_ROW

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Whatever reads the parcel must consume the fields in this order: string id, selection as
        // an int of 1 or 0, then number.
        dest.writeString(id)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekRow> = RowParcelCreator(27) as Parcelable.Creator<WeekRow>
    }
}
