package app.checkin8

import app.hours.ClosingSoonState
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.webservices.result.OpModsResult

/**
 * What the check-in form and the important information screen send to their view models.
 */
abstract class CheckInAction

object ViewScreen : CheckInAction()

object OnStart : CheckInAction()

object ImportantInfoClick : CheckInAction()

object CloseClick : CheckInAction()

object OnBackPressed : CheckInAction()

object DismissIcsPrompt : CheckInAction()

object OpenAccount : CheckInAction()

object GuestNumberClick : CheckInAction()

object ReadyNextInfoClick : CheckInAction()

/** The name field lost focus: its full check runs. */
object ValidateName : CheckInAction()

/** The phone field lost focus: its full check runs. */
object ValidatePhoneNumber : CheckInAction()

data class GuestNumberSelected(val guestNumber: GuestNumber) : CheckInAction()

data class OpModsLoaded(val opModsResult: OpModsResult?) : CheckInAction()

/** The salon's closing countdown changed; null while it is not closing soon. */
data class SalonHoursUpdated(val hours: ClosingSoonState?) : CheckInAction()

/** The important information sheet was dismissed. */
object DismissAction : CheckInAction()

/** The important information screen's close button was pressed. */
object CloseAction : CheckInAction()

/** The important information screen was shown. */
object ImportantInfoAction : CheckInAction()

/** Continue was pressed on the important information screen: the check-in goes ahead. */
object ContinueAction : CheckInAction()

/** The check-in form's check-in button was pressed. */
object CheckInClicked : CheckInAction()

/** The ICS attribution icon beside the check-in button was pressed: its explanation is shown. */
object IcsAttributionClick : CheckInAction()
