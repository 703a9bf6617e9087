package dialogstate

import com.obrolio.android.core.ui.util.ResText

/**
 * The alert of the failed-migration sheet: the retry failed.
 */
data class MigrationFailedAlertDialogState(
    val title: ResText,
    val message: ResText,
)
