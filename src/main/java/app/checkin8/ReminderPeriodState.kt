/*
 * Holds the button text, title text and minute rows for a reminder period.
 */
package app.checkin8

import app.items.MinuteRowBase
import com.obrolio.android.core.ui.util.ResText

data class ReminderPeriodState(
    val buttonText: ResText?,
    val reminderPeriodTitleText: ResText?,
    val rowList: List<MinuteRowBase>,
) {
    companion object {
        /**
         * Empty value, with both texts null and no rows.
         */
        val DEFAULT =
            ReminderPeriodState(
                buttonText = null,
                reminderPeriodTitleText = null,
                rowList = emptyList(),
            )
    }
}
