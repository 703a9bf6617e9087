package app.signin2

import app.home.model.ProfileResult
import app.result.Result

/**
 * Actions of the address editor.
 */
abstract class ViewEvent

/** Save the address as it stands. */
object SaveRequested : ViewEvent()

/** The update button was tapped; saves unless a save is running. */
object SubmitClicked : ViewEvent()

object PostalCodeFocusLost : ViewEvent()

object StateFocusLost : ViewEvent()

object BackClicked : ViewEvent()

/** The result of saving the address. */
data class AddressUpdateResult(val result: Result<ProfileResult>) : ViewEvent()
