/*
 * A BaseMigrationState variant that carries a single UiMessage.
 */
package app.splash

import app.dialog.UiMessage

data class SystemMessageBroadcastReceived(val message: UiMessage) : BaseMigrationState()
