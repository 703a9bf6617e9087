package app.signin2

import app.home.model.ProfileAddress

/**
 * One-off events of the personal info screen for its fragment.
 */
sealed class AccountEvent {
    data class NavigateToAddress(val address: ProfileAddress?) : AccountEvent()

    object NavigateBack : AccountEvent()

    /** The account was deleted; the session is over. */
    object AccountDeleted : AccountEvent()

    data class EditName(val value: String) : AccountEvent()

    data class EditEmail(val value: String) : AccountEvent()

    data class EditPhoneNumber(val value: String) : AccountEvent()

    data class OpenLink(val link: String) : AccountEvent()
}
