/*
 * Action delivering a haircut reminder value, which itself may be null.
 */
package app.signin2

import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder

internal data class OnNextHaircutReminderReceived(
    val nextHaircutReminder: NextHaircutReminder?,
) : Action()
