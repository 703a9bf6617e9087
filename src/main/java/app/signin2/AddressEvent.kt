package app.signin2

/**
 * One-off events of the address editor for its screen.
 */
sealed class AddressEvent

object NavigateBack : AddressEvent()

object AddressUpdateFailed : AddressEvent()

object AddressUpdateSucceeded : AddressEvent()

/** The address was saved: the editor closes. */
object AddressUpdateRequest : AddressEvent()

/** Moves the focus to the editor's first field to fill. */
object FocusFirstField : AddressEvent()
