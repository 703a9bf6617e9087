package app.checkin8

import app.items.ScheduleRowBase
import app.text.ResArgsText

data class WaitListState(
    val placeInLineHeader: ResArgsText?,
    val waitList: List<ScheduleRowBase>,
) {
    companion object {
        /**
         * Empty wait list with no place-in-line header.
         */
        val EMPTY = WaitListState(
            null,
            emptyList(),
        )
    }
}
