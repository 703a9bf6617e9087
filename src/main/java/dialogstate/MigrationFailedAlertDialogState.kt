package dialogstate

import app.dialog.ConfirmationDialogBase
import com.obrolio.android.core.ui.util.ResText

/**
 * The alert of the failed-migration sheet: the sign-in failed.
 */
data class MigrationFailedAlertDialogState(
    override val title: ResText,
    override val message: ResText,
) : ConfirmationDialogBase(0)
