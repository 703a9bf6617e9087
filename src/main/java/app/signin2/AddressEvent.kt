package app.signin2

/**
 * One-off events of the address editor for its screen.
 */
sealed class AddressEvent

object NavigateBack : AddressEvent()

object AddressUpdateFailed : AddressEvent()

object AddressUpdateSucceeded : AddressEvent()

/** Asks the screen to send SaveRequested (after it has finished its own input handling). */
object AddressUpdateRequest : AddressEvent()
