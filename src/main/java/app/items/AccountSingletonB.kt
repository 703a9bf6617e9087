package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator

/**
 * The empty row that ends the reminder period list, so the last period can scroll above the
 * set-reminder button.
 */
data object AccountSingletonB : MinuteRowBase() {
    override val viewType: Enum<*>
        get() = ScheduleRowType.PLACEHOLDER

    override val rowId: String
        get() = "PLACEHOLDER"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AccountSingletonB> = RowParcelCreator(26) as Parcelable.Creator<AccountSingletonB>
}
