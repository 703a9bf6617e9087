/*
 * Binds one of three row kinds, chosen by the viewType given at construction: 0 expects a DayRow,
 * 1 a MinuteRow, and any other value a WeekRow. Each branch forwards rowItem events, mapped to the
 * bound item, into clicksFlow through a SuspendingCollector running in the holder's scope. It then
 * shows or hides the checkmark and picks a font resource, both from isSelected. Finally it sets
 * the title from a per-kind quantity resource and the item's number.
 */
package app.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ItemLayoutBinding
import app.helpers.getLayoutInflater
import viewflow.mapViewFlow
import app.home.state.collectIn
import app.recycler.ListItem
import app.signin2.SuspendingCollector
import app.util2.ContentScreen
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * viewType must match the items later passed to bind, because each branch casts with as and a
 * mismatch throws ClassCastException.
 */
class RowViewHolder(
    parent: ViewGroup,
    private val clicksFlow: MutableSharedFlow<MinuteRowBase>,
    private val viewType: Int
) : ScheduleViewStateBase(ItemLayoutBinding.inflate(parent.getLayoutInflater(), parent)) {

    override fun bind(item: ListItem) {
        val checkmarkIcon: View
        val title: TextView
        val bound: ItemLayoutBinding
        val iconRes: Int
        val count: Int

        // The three branches share the same steps and differ only in the item type cast to and the
        // quantity resource used for the title.
        when (viewType) {
            0 -> {
                item as DayRow
                val flow1 = (binding as ItemLayoutBinding)
                    .rowItem
                    .mapViewFlow { item }
                // Each bind starts a new collection in scope that maps every rowItem emission to
                // this item and hands it to clicksFlow::emit, which can suspend while the shared
                // flow's buffer is full.
                val suspendingCollector = SuspendingCollector(flow1, 23, clicksFlow::emit)
                suspendingCollector.collectIn(scope)

                bound = binding as ItemLayoutBinding
                val flag = item.isSelected
                checkmarkIcon = bound.checkmarkIcon
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps
                // the checkmark's space and the title does not shift.
                checkmarkIcon.setVisibility(if (flag) 0 else 4)
                // The chosen font resource depends only on selection and is passed with the root
                // view's context to ContentScreen.getFont.
                iconRes = if (flag) {
                    2131230724
                } else {
                    2131230723
                }
                title = bound.title
                title.setTypeface(
                    ContentScreen.getFont(
                        (binding as ItemLayoutBinding).root.getContext(),
                        iconRes
                    )
                )
                count = item.number
                // count is passed twice, as the quantity and as the value for the text, so a
                // number of 3 selects that count's form and shows 3.
                title.setText(getQuantityString2(
                    2131820544,
                    count,
                    count
                ))
            }

            1 -> {
                // Same steps as the DayRow branch, with the MinuteRow quantity resource.
                item as MinuteRow
                val flow2 = (binding as ItemLayoutBinding)
                    .rowItem
                    .mapViewFlow { item }
                val suspendingCollector2 = SuspendingCollector(flow2, 23, clicksFlow::emit)
                suspendingCollector2.collectIn(scope)

                bound = binding as ItemLayoutBinding
                val flag = item.isSelected
                checkmarkIcon = bound.checkmarkIcon
                checkmarkIcon.setVisibility(if (flag) 0 else 4)
                iconRes = if (flag) {
                    2131230724
                } else {
                    2131230723
                }
                title = bound.title
                title.setTypeface(
                    ContentScreen.getFont(
                        (binding as ItemLayoutBinding).root.getContext(),
                        iconRes
                    )
                )
                count = item.number
                title.setText(getQuantityString2(
                    2131820545,
                    count,
                    count
                ))
            }

            else -> {
                // Every viewType other than 0 or 1 lands here, so the item must be a WeekRow.
                item as WeekRow
                val flow3 = (binding as ItemLayoutBinding)
                    .rowItem
                    .mapViewFlow { item }
                val suspendingCollector3 = SuspendingCollector(flow3, 23, clicksFlow::emit)
                suspendingCollector3.collectIn(scope)

                bound = binding as ItemLayoutBinding
                val flag = item.isSelected
                checkmarkIcon = bound.checkmarkIcon
                checkmarkIcon.setVisibility(if (flag) 0 else 4)
                iconRes = if (flag) {
                    2131230724
                } else {
                    2131230723
                }
                title = bound.title
                title.setTypeface(
                    ContentScreen.getFont(
                        (binding as ItemLayoutBinding).root.getContext(),
                        iconRes
                    )
                )
                count = item.number
                title.setText(getQuantityString2(
                    2131820546,
                    count,
                    count
                ))
            }
        }
    }
}
