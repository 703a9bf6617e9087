package dialogs

import android.os.Parcelable
import app.ui2.ActionListener

/**
 * What a screen hears from the SimpleDialogFragment it shows: a dismissal without a button, a
 * cancellation, or a result.
 */
interface SimpleDialogCallback : ActionListener {
    fun onDialogDismissed(dialogId: String?)

    fun onDialogCanceled(dialogId: String?)

    override fun onResult(key: String, result: Parcelable?)

    override fun onAction(action: String) = onDialogDismissed(action)

    override fun onEvent(event: String) = onDialogCanceled(event)
}
