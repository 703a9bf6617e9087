package app.flow

import app.checkin8.DayRowClicked
import app.checkin8.MinuteRowClicked
import app.checkin8.WeekRowClicked
import app.items.DayRow
import app.items.MinuteRow
import app.items.WeekRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A reminder-period row tapped in the sheet's list, as the sheet's action; [kind] names the row
 * type: 1 days, 2 minutes, 3 weeks.
 */
class MappedFlow(private val rows: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        rows.collect { row ->
            collector.emit(
                when (kind) {
                    1 -> DayRowClicked(row as DayRow)
                    2 -> MinuteRowClicked(row as MinuteRow)
                    else -> WeekRowClicked(row as WeekRow)
                },
            )
        }
    }
}
