/*
 * Builds holders for a time-picker list over every ScheduleRowType: day, minute and week rows get
 * a RowViewHolder that shares one flow per type, while the subheader and placeholder rows get a
 * SubheaderViewHolder over a freshly inflated layout. Collectors subscribe through the read-only
 * dayPager, minutePager and weekPager views of those flows.
 */
package app.items

import com.obrolio.android.R
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.AnyViewBinding
import app.helpers.AppHelpers
import app.recycler.BaseViewHolder
import app.recycler.EnumListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TimePickerAdapter : EnumListAdapter(ScheduleRowType.values()) {

    /**
     * Created with default settings, so there is no replay and a value emitted while nothing
     * collects is dropped.
     */
    val dayItems = MutableSharedFlow<MinuteRowBase>()

    val minuteItems = MutableSharedFlow<MinuteRowBase>()

    val weekItems = MutableSharedFlow<MinuteRowBase>()

    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as ScheduleRowType).ordinal

    /**
     * The integer passed as viewType to each holder is set per branch and is not the
     * ScheduleRowType ordinal from getItemViewType.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Enum<*>): BaseViewHolder =
        when (viewType as ScheduleRowType) {
            ScheduleRowType.DAY_ROW -> RowViewHolder(
                parent = parent,
                clicksFlow = dayItems,
                viewType = 0,
            )
            ScheduleRowType.MINUTE_ROW -> RowViewHolder(
                parent = parent,
                clicksFlow = minuteItems,
                viewType = 1,
            )
            ScheduleRowType.NEXT_HAIRCUT_SUBHEADER -> {
                val view = AppHelpers.layoutInflater(parent)
                    .inflate(R.layout.layout_schedule_subheader, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The inflated root itself must be a MaterialTextView, since it is cast before
                // wrapping.
                SubheaderViewHolder(
                    AnyViewBinding(view as MaterialTextView, 1),
                    viewType = 0,
                )
            }
            ScheduleRowType.PLACEHOLDER -> {
                val view = AppHelpers.layoutInflater(parent)
                    .inflate(R.layout.time_picker_placeholder, parent, false)
                // The button is only checked for presence; the binding keeps the root, which must
                // be a ConstraintLayout.
                if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.schedule_button) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.schedule_button)
                    )
                }
                SubheaderViewHolder(
                    AnyViewBinding(view as ConstraintLayout, 2),
                    viewType = 1,
                )
            }
            ScheduleRowType.WEEK_ROW -> RowViewHolder(
                parent = parent,
                clicksFlow = weekItems,
                viewType = 2,
            )
        }

    /**
     * Initializers run top to bottom, so moving these above dayItems, minuteItems or weekItems
     * would read those flows before they are set.
     */
    val dayPager: SharedFlow<MinuteRowBase> = dayItems.asSharedFlow()

    val minutePager: SharedFlow<MinuteRowBase> = minuteItems.asSharedFlow()

    val weekPager: SharedFlow<MinuteRowBase> = weekItems.asSharedFlow()
}
