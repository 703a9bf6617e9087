package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A DialogFragment used to display confirmation dialogs and possibly execute a callback.
 *
 * SimpleDialogFragment requires the parent fragment or activity to implement [ActionListener]
 * for knowing if the user has performed any actions on the Dialog.
 *
 * Additionally, callers can provide a payload in the form of a [Parcelable] to
 * SimpleDialogFragment via [SimpleDialogArguments]. This payload will be passed in to the
 * callee as the second parameter to [ActionListener.onResult], if the user performs a
 * positive selection with the Dialog.
 *
 * For more information on this class, see [ActionListener]
 */
class SimpleDialogFragment<T: Parcelable> : DialogFragment() {

    /**
     * Set once one of the dialog's buttons was clicked.
     *
     * When still false on dismiss, [ActionListener.onAction] is called.
     */
    internal var confirmed: Boolean = false

    /**
     * The parent fragment or activity that implements [ActionListener].
     *
     * It is notified of this [SimpleDialogFragment]'s results through:
     * [ActionListener.onEvent]
     * [ActionListener.onResult]
     * [ActionListener.onAction]
     *
     * @see [ActionListener]
     */
    internal lateinit var callback: ActionListener

    /**
     * Lazy and non-null: a missing "key_arguments" entry throws on first use, not at construction.
     */
    internal val dialogArguments: SimpleDialogArguments by lazy {
        checkNotNull(requireArguments().getParcelable<SimpleDialogArguments>("key_arguments"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity. This runs on every attach, so after
        // recreation the callback points to the new host.
        callback =
            parentFragment as? ActionListener ?: activity as? ActionListener ?: throw IllegalStateException("Parent of SimpleDialogFragment must implement SimpleDialogFragmentCallback")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        return MaterialAlertDialogBuilder(context).apply {
            setTitle(dialogArguments.title)
            setMessage(dialogArguments.message)
            setPositiveButton(dialogArguments.positiveButtonText, ButtonClickListener(this@SimpleDialogFragment, DialogInterface.BUTTON_POSITIVE))
            // A null negativeButtonText means no negative button is shown.
            setNegativeButton(dialogArguments.negativeButtonText, ButtonClickListener(this@SimpleDialogFragment, DialogInterface.BUTTON_NEGATIVE))
        }.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Still false here means the dialog was dismissed without a button press, for example by
        // back or an outside tap.
        if (!confirmed) {
            callback.onAction(dialogArguments.dialogId)
        }
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(
            title: String? = null,
            message: String?,
            positiveButtonText: String,
            negativeButtonText: String? = null,
            dialogId: String
        ) = SimpleDialogArguments(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            dialogId = dialogId,
            t = null
        ).let {
            // The payload t is always null here, so onResult receives null for dialogs built this
            // way.
            SimpleDialogFragment<Parcelable>().apply {
                arguments = bundleOf("key_arguments" to it)
            }
        }
    }
}
