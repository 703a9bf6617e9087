/*
 * Shows Compose bottom-sheet content in a dialog fragment and, once the dialog is configured, pins
 * the sheet fully expanded with dragging turned off.
 */
package com.obrolio.android.app.ui.fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ComposeDialogFragment
import app.ui.notifications.BottomSheetContent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AppNotificationsFragment : ComposeDialogFragment() {

    /** The sheet's view model is built by the activity's factory, from the application graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    @Composable
    override fun Content() {
        // requireDialog throws if no dialog exists yet, and the cast fails for any other dialog
        // type.
        val dialog = requireDialog() as l5.e_2
        BottomSheetContent(dialog, ::dismiss, null)
    }

    override fun onDialogConfigured(dialog: l5.e_2) {
        with(dialog.behavior) {
            isDraggable = false
            skipCollapsed = true

            // Because dragging is off and the collapsed state is skipped, the sheet stays at this
            // expanded height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
