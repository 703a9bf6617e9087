package app.checkin8

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.webservices.result.Salon

// One-off effects HomeViewModel sends to the home screen, each handled once by SalonEventHandler.

/** Scroll the home list back to its top. */
object ScrollToTopEvent : SalonMessage()

/** Open the haircut reminder feedback page. */
object ReminderFeedbackEvent : SalonMessage()

/** Open the feedback form. */
object FeedbackFormEvent : SalonMessage()

/** Open the messages screen. */
object ShowNotificationsEvent : SalonMessage()

/** Ask the user to turn on notifications. */
object NotificationsRequestEvent : SalonMessage()

/** Open the reminder period sheet for this kind of period. */
data class ShowReminderPeriodBottomSheetAction(val reminderPeriodType: ReminderPeriodType) : SalonMessage()

/** Open a salon's details, as shown at this position of the home list. */
data class ShowSalonDetailsAction(
    val listPosition: Int,
    val salon: Salon,
    val source: SalonDetailsSource,
) : SalonMessage()

/** Open the salon search list. */
object SearchListEvent : SalonMessage()

/** Open the sweepstakes gate. */
class TaldaviaGateEvent : SalonMessage()
