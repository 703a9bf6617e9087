/*
 * Action carrying the dialogId of an alert dialog that was dismissed.
 */
package app.splash

data class AlertDialogDismissed(val dialogId: String) : AppAction()
