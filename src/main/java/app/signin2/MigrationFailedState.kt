package app.signin2

import dialogstate.MigrationFailedAlertDialogState

/**
 * What the failed-migration sheet shows: whether a browser sign-in should start, the alert, and
 * whether a retry runs.
 */
data class MigrationFailedState(
    val launchSignIn: Boolean,
    val dialogState: MigrationFailedAlertDialogState?,
    val isLoading: Boolean,
)
