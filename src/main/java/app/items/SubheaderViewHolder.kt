/*
 * Checks only that the bound item matches viewType, NextHaircutSubheader for 0 and
 * AccountSingletonB otherwise, and sets no views.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.recycler.ListItem

class SubheaderViewHolder(
    delegate: ViewBinding,
    private val viewType: Int
) : ScheduleViewStateBase(delegate) {
    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> item as NextHaircutSubheader
            else -> item as AccountSingletonB
        }
    }
}
