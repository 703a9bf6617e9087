/*
 * Holds another customer's entry in a customer list with the same fields and parcel layout as
 * CurrentUserRow; only rowId and viewType differ, which sends it to the OTHER_CUSTOMER_ROW layout.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator
import com.obrolio.android.core.ui.util.Text

data class OtherCustomerRow(
    val contentDescText: Text,
    val displayName: String,
    val hasArrived: Boolean,
    val placeInLine: Int,
) : ScheduleRowBase() {

    /**
     * Built only from placeInLine, e.g. 4 gives "OTHER_CUSTOMER_ROW_4", so two rows with the same
     * place share an id.
     */
    override val rowId: String
        get() = "OTHER_CUSTOMER_ROW_$placeInLine"

    override val viewType: Enum<*>
        get() = CustomerRowType.OTHER_CUSTOMER_ROW

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(contentDescText as Parcelable, flags)
        writeString(displayName)
        writeInt(if (hasArrived) 1 else 0)
        writeInt(placeInLine)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherCustomerRow> =
            RowParcelCreator(29) as Parcelable.Creator<OtherCustomerRow>
    }
}
