/*
 * Holds the complete-profile screen's state: an optional confirmation dialog, null when none is
 * shown, plus content state; DEFAULT starts with no dialog.
 */
package app.signin2

import account.profile.CompleteProfileContentState
import app.dialog.ConfirmationDialogBase

data class CompleteProfileState(
  val completeProfileAlertDialogState: ConfirmationDialogBase?,
  val completeProfileContentState: CompleteProfileContentState,
) {
  companion object {
    val DEFAULT = CompleteProfileState(
      completeProfileAlertDialogState = null,
      completeProfileContentState = CompleteProfileContentState.DEFAULT,
    )
  }
}
