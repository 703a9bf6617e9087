package dialog

import android.os.Parcelable
import app.ui2.ActionListener

/**
 * A host of SimpleDialogFragment, told of its dialogs by id: [onDialogDismissed] when the positive
 * button closed it (with the dialog's payload), [onDialogNegative] for the negative button,
 * [onDialogPositive] when it was closed without a button.
 */
interface SimpleDialogListener<T : Parcelable> : ActionListener {
    fun onDialogPositive(dialogId: String)
    fun onDialogNegative(dialogId: String)
    fun onDialogDismissed(dialogId: String, parcelable: T?)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(key: String, result: Parcelable?) = onDialogDismissed(key, result as T?)

    override fun onEvent(event: String) = onDialogNegative(event)

    override fun onAction(action: String) = onDialogPositive(action)
}
