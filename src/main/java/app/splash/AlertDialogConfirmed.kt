/*
 * Action carrying the dialogId of an alert dialog that was confirmed.
 */
package app.splash

data class AlertDialogConfirmed(val dialogId: String) : AppAction()
