/*
 * Base class for full-screen dialogs whose content is a ComposeView that renders the subclass's
 * Content. The dialog is a BaseDialog with an enter animation, replaced by a slide style on each
 * start. Once the dialog exists, onDialogConfigured receives it as an l5.e_2.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.dialogs.BaseDialog
import com.obrolio.android.R
import l5.f_2

/**
 * DialogFragment that uses ComposeView instead of an XML layout.
 */
abstract class ComposeDialogFragment : f_2() {
    @Composable
    abstract fun Content()

    final override fun onCreate(savedInstanceState: Bundle?) {
        this.j0(R.style.FullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                this@ComposeDialogFragment.Content()
            }
        }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).also {
            // The cast throws if the dialog is not an l5.e_2, and this runs before onCreateView.
            onDialogConfigured(requireDialog() as l5.e_2)
        }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), theme).apply {
            // Applied once at creation; onStart then replaces it with Slide each time the dialog
            // starts.
            window?.setWindowAnimations(R.style.SlideEnter)
        }
    }

    final override fun onStart() {
        getDialog()?.window?.setWindowAnimations(R.style.Slide)
        super.onStart()
    }

    open fun onDialogConfigured(dialog: l5.e_2) = Unit
}
