package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.dialog.ConfirmationDialogBase

/**
 * The app's alert for a screen's dialog state: its title and message, the primary button (OK when
 * the state names none) confirming, the secondary one (when named) and a tap outside dismissing.
 */
@Composable
fun AppAlertDialog(state: ConfirmationDialogBase, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val res = LocalContext.current.resources
    val secondary = state.secondaryText
    val title = state.title
    val message = state.message
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onConfirm) { Text(state.primaryText?.resolveString(res) ?: res.getString(android.R.string.ok)) }
        },
        dismissButton = secondary?.let { { TextButton(onDismiss) { Text(it.resolveString(res)) } } },
        title = title?.let { { Text(it.resolveString(res)) } },
        text = message?.let { { Text(it.resolveString(res)) } },
    )
}
