/*
 * Sends a dialog button click to the SimpleDialogFragment's ActionListener, choosing the branch by
 * the index fixed when the listener was built, not by the clicked one.
 */
package app.ui2

import android.content.DialogInterface

internal class ButtonClickListener(
    private val dialogFragment: SimpleDialogFragment<*>,
    private val buttonIndex: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (buttonIndex) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialogFragment.confirmed = true
                dialogFragment.callback.onResult(dialogFragment.dialogArguments.dialogId, dialogFragment.dialogArguments.t)
            }
            else -> {
                // Setting confirmed here too stops onDismiss from also calling onAction.
                dialogFragment.confirmed = true
                dialogFragment.callback.onEvent(dialogFragment.dialogArguments.dialogId)
            }
        }
    }
}
