/*
 * Home event naming the ReminderPeriodType the reminder period bottom sheet shows.
 */
package home

import com.obrolio.android.core.model.home.ReminderPeriodType

data class ShowReminderPeriodBottomSheet(
  val type: ReminderPeriodType
) : HomeEvent()
