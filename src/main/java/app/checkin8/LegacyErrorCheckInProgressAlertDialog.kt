/*
 * Confirmation dialog that shows a message supplied by the caller, with no title and a fixed
 * string resource on the confirm button.
 */
package app.checkin8

import app.dialog.ConfirmationDialogBase
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

internal data class LegacyErrorCheckInProgressAlertDialog(override val message: Text) : ConfirmationDialogBase(21) {
    override val title: Text? = null

    override val confirmText = ResText(2131951711)
}
