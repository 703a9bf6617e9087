package app.checkin8

import com.obrolio.android.core.ui.util.Text

/**
 * State of the important information rows, and of the screen around them (ImportantInfoFragment):
 * its title, the error layout or the rows, and whether it offers to check in.
 */
abstract class ImportantInfoState {
    abstract fun isUpdating(): Boolean

    open val title: Text? get() = null

    open val showError: Boolean get() = false

    open val showErrorSubheader: Boolean get() = false

    open val showCheckInButton: Boolean get() = false
}
