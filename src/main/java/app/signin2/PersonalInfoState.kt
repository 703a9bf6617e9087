/*
 * Holds an optional alert, a loading flag and the listed items; DEFAULT has no alert, is not
 * loading and has no items.
 */
package app.signin2

import app.dialog.ConfirmationDialogBase

data class PersonalInfoState(
    val alertState: ConfirmationDialogBase?,
    val isLoading: Boolean,
    val personalInfoItems: List<Any>,
) {
    companion object {
        val DEFAULT = PersonalInfoState(null, false, emptyList())
    }
}
