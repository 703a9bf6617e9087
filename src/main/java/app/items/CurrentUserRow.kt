/*
 * Holds the current user's entry in a customer list as an immutable, parcelable row; rowId and
 * viewType let a list adapter identify it and pick its layout, and writeToParcel flattens its four
 * fields in a fixed order.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator
import com.obrolio.android.core.ui.util.Text

data class CurrentUserRow(
    val contentDescText: Text,
    val displayName: String,
    val hasArrived: Boolean,
    val placeInLine: Int,
) : ScheduleRowBase() {

    /**
     * Built only from placeInLine, e.g. 3 gives "OTHER_CUSTOMER_ROW_USER_3", so two rows with the
     * same place share an id.
     */
    override val rowId: String
        get() = "OTHER_CUSTOMER_ROW_USER_$placeInLine"

    override val viewType: Enum<*>
        get() = CustomerRowType.CURRENT_USER_ROW

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(contentDescText as Parcelable, flags)
        writeString(displayName)
        writeInt(if (hasArrived) 1 else 0)
        writeInt(placeInLine)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentUserRow> =
            RowParcelCreator(28) as Parcelable.Creator<CurrentUserRow>
    }
}
