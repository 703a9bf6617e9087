package app.transformer

import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import javax.inject.Inject

/**
 * Tells whether a haircut reminder is still waiting to go off.
 */
class ActiveVendorsReader @Inject constructor() {
    fun isReminderActive(reminder: NextHaircutReminder?): Boolean =
        reminder != null && reminder.hasPendingBroadcast
}
