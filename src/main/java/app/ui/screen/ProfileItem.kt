package app.ui.screen

import app.dialog.ConfirmationDialogBase

/**
 * A state of the favorites screen: empty, loading, failed or populated, with the dialog it shows.
 */
abstract class ProfileItem {
    abstract val alertDialogState: ConfirmationDialogBase?
    open val isTopBarButtonLoading: Boolean get() = false
    open val isEditing: Boolean get() = false
}
