package app.ui2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obrolio.android.app.R

/**
 * A [MessageDialogFragment] is, as the name implies, a dialog showing a title, an optional
 * 'message' and a single positive button.
 */
class MessageDialogFragment : DialogFragment() {

    private val dialogArguments: MessageDialogArguments by lazy {
        // Throws if the bundle is missing or has no entry under "key_arguments". It is first read
        // in onCreateDialog.
        checkNotNull(requireArguments().getParcelable<MessageDialogArguments>("key_arguments"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(dialogArguments.title.resolve(resources))
        // A null message leaves the dialog without a message body.
        builder.setMessage(dialogArguments.message?.resolve(resources))
        // The empty listener only lets the default button click dismiss the dialog. Nothing is
        // reported back.
        builder.setPositiveButton(R.string.common_ok) { _, _ -> }
        return builder.create()
    }

    companion object
}
