/*
 * Rebuilds schedule and wait-list rows from a Parcel. One creator class serves nine row types, and
 * its kind picks both the type createFromParcel reads and the element type of newArray's array;
 * AccountSingletonB's CREATOR, for example, uses kind 26. Reads follow field order, so they must
 * match the order each row's writeToParcel writes. A missing string or Text throws through the !!
 * checks.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.items.AccountSingletonB
import app.items.CurrentUserRow
import app.items.DayRow
import app.items.MinuteRow
import app.items.NextHaircutSubheader
import app.items.OpModItem
import app.items.OtherCustomerRow
import app.items.SubheaderItem
import app.items.WeekRow
import com.obrolio.android.core.ui.util.Text

/**
 * Creator for the list rows of app.items; [kind] selects which type is read and created.
 * Kinds 21–28 as below; any other value (kind 29) falls to OtherCustomerRow.
 */
class RowParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch makes an array of nulls typed to the row class, so kind 21 yields
     * Array<OpModItem?> and a caller's cast to that row's array type holds.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            21 -> arrayOfNulls<OpModItem>(size)
            22 -> arrayOfNulls<SubheaderItem>(size)
            23 -> arrayOfNulls<DayRow>(size)
            24 -> arrayOfNulls<MinuteRow>(size)
            25 -> arrayOfNulls<NextHaircutSubheader>(size)
            26 -> arrayOfNulls<AccountSingletonB>(size)
            27 -> arrayOfNulls<WeekRow>(size)
            28 -> arrayOfNulls<CurrentUserRow>(size)
            else -> arrayOfNulls<OtherCustomerRow>(size)
        }
    }

    @Suppress("deprecation")
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            21 -> OpModItem(
                id = parcel.readString()!!,
                icon = parcel.readInt(),
                message = parcel.readString()!!,
                name = parcel.readString()!!
            )
            22 -> SubheaderItem(
                subHeaderMessage = parcel.readParcelable<Text>(SubheaderItem::class.java.classLoader)!!
            )
            // Day, minute and week rows share one layout: the id, then selection as an int where
            // any nonzero value is true, then the number.
            23 -> DayRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                number = parcel.readInt()
            )
            24 -> MinuteRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                number = parcel.readInt()
            )
            // Singleton rows write a single int (AccountSingletonB writes 1). That int is read and
            // dropped only to advance the parcel, and the same object is handed back.
            25 -> NextHaircutSubheader.also { parcel.readInt() }
            26 -> AccountSingletonB.also { parcel.readInt() }
            27 -> WeekRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                number = parcel.readInt()
            )
            // Customer rows read the content-description Text with the row class's loader, then
            // the name, arrival flag and place in line. Kind 29, or any other unmatched value,
            // falls to OtherCustomerRow with the same reads.
            28 -> CurrentUserRow(
                contentDescText = parcel.readParcelable<Text>(CurrentUserRow::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                hasArrived = parcel.readInt() != 0,
                placeInLine = parcel.readInt()
            )
            else -> OtherCustomerRow(
                contentDescText = parcel.readParcelable<Text>(OtherCustomerRow::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                hasArrived = parcel.readInt() != 0,
                placeInLine = parcel.readInt()
            )
        }
    }
}
