package app.checkin6

import app.security.UiSupport

/**
 * The generated equals still compares both fields, so this hashCode stays consistent with it.
 */
public data class WaitListState(
    val rows: List<UiSupport>,
    val showViewWaitlistButton: Boolean,
) {
    // The button flag comes first in hashing and printing.
    override fun hashCode(): Int = showViewWaitlistButton.hashCode() * 31 + rows.hashCode()

    override fun toString(): String =
        "WaitListState(showViewWaitlistButton=$showViewWaitlistButton, rows=$rows)"
}
