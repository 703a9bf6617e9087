package app.recycler

import android.os.Parcelable

/** One row of an EnumListAdapter: its identity and the view type its holder is made for. */
interface ListItem : Parcelable {
    val rowId: String
    val viewType: Enum<*>

    /** The row's identity across list updates. */
    fun id(): String = rowId
}
