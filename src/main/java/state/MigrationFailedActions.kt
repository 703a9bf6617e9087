package state

import dialogstate.MigrationFailedAlertDialogState

/** The failed-migration sheet was shown (again). */
object MigrationFailedStarted

/** The sheet's buttons were shown. */
object MigrationFailedActionsShown

/** Retry (primary button). */
object MigrationFailedPrimaryClicked

/** Continue signed out (secondary button). */
object MigrationFailedSecondaryClicked

object MigrationFailedCloseClicked

/** The browser sign-in the state asked for has been started. */
object MigrationFailedSignInLaunched

data class MigrationFailedDialogConfirmed(val dialogState: MigrationFailedAlertDialogState)

object MigrationFailedDialogDismissed
