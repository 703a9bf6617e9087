package details

import app.checkin5.WaitListItemResult
import app.checkin8.WaitListState
import app.checkin8.WaitListState2
import app.items.CurrentUserRow
import app.items.OtherCustomerRow
import app.text.AppUtils
import com.obrolio.android.R
import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus

/** Turns the wait list sheet's saved state into what the sheet shows: the header and one row a guest. */
class DetailsTransformerHolder {
    fun transform(state: WaitListState2): WaitListState = WaitListState(
        AppUtils.createArgsValue(R.string.wait_list_place_in_line, state.placeInLine),
        state.waitList.filterIsInstance<WaitListItemResult>().map { item ->
            val arrived = item.waitListState == QueueStatus.ARRIVED
            val description = AppUtils.createArgsValue(
                if (arrived) R.string.wait_list_row_arrived_description else R.string.wait_list_row_description,
                item.placeInLine,
                item.displayName,
            )
            // The user's own group is marked; every other guest gets a plain row.
            if (item.isInUserGroup) {
                CurrentUserRow(description, item.displayName, arrived, item.placeInLine)
            } else {
                OtherCustomerRow(description, item.displayName, arrived, item.placeInLine)
            }
        },
    )
}
