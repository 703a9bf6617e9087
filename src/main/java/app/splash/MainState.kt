/*
 * Holds a list of alert dialog states and a shouldBlockSplashApi flag.
 */
package app.splash

import app.dialog.AlertDialog as AlertDialogState

data class MainState(
    val alertDialogState: List<AlertDialogState>,
    val shouldBlockSplashApi: Boolean,
)
