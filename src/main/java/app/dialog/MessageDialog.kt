package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The dialog a screen state holds: its title and message; the primary button runs onAction (or
 * dismisses when there is none), the secondary (or a tap outside) onDismiss.
 */
@Composable
fun MessageDialog(dialog: ConfirmationDialogBase, onDismiss: () -> Unit, onAction: (() -> Unit)?) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val primary = dialog.primaryText
            if (primary != null) TextButton(onAction ?: onDismiss) { Text(primary.resolveInCompose()) }
        },
        dismissButton = dialog.secondaryText?.let { secondary -> { TextButton(onDismiss) { Text(secondary.resolveInCompose()) } } },
        title = dialog.titleText?.let { title -> { Text(title.resolveInCompose()) } },
        text = dialog.messageText?.let { message -> { Text(message.resolveInCompose()) } },
    )
}
