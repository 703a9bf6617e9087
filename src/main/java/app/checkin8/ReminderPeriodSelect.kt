/*
 * Screen event pairing a reminder period count with its ReminderPeriodType.
 */
package app.checkin8

import com.obrolio.android.core.model.home.ReminderPeriodType

data class ReminderPeriodSelect(
    val number: Int,
    val type: ReminderPeriodType,
) : ScreenEvent()
