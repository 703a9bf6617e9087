package app.checkin8

import app.text.ResArgsText

internal data class WaitListState(
    val placeInLineHeader: ResArgsText?,
    val waitList: List<WaitListRow>,
) {
    companion object {
        /**
         * Initial value with no header and no rows.
         */
        val EMPTY = WaitListState(
            null,
            emptyList(),
        )
    }
}
