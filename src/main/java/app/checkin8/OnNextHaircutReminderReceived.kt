/*
 * Received event carrying a next-haircut reminder, which may be null.
 */
package app.checkin8

import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder

data class OnNextHaircutReminderReceived(val nextHaircutReminder: NextHaircutReminder?) : ReceivedEvent()
