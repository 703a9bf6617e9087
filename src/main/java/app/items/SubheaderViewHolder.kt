package app.items

import Q2.a_2
import app.recycler.ListItem

class SubheaderViewHolder(
    delegate: a_2,
    private val viewType: Int
) : ScheduleViewStateBase(delegate) {
    override fun bind(item: ListItem) {
        // Binding only checks the row type: 0 expects NextHaircutSubheader and other types expect
        // AccountSingletonB. A mismatch throws ClassCastException.
        when (viewType) {
            0 -> item as NextHaircutSubheader
            else -> item as AccountSingletonB
        }
    }
}
