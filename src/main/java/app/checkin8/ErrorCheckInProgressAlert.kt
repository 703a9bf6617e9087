/*
 * Check-in error dialog that shows the given message under a fixed resource title, with no
 * positive button label set.
 */
package app.checkin8

import app.dialog.ConfirmationDialogBase
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class ErrorCheckInProgressAlert(override val message: Text) : ConfirmationDialogBase(21) {
  override val title = ResText(2131951711)
  override val positiveButtonLabel = null

  override fun toString() = "ErrorCheckInProgressAlertDialog(message=$message)"
}
