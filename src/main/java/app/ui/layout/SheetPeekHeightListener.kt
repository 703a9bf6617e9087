/*
 * Runs once: on the first layout change it unregisters itself and builds a height from the sheet's
 * header, footer and two period-recycler item heights. It hands that height to the dialog's
 * behavior and shifts the footer to match.
 */
package app.ui.layout

import android.view.View
import app.binding.SheetBinding
import app.checkin7.ReminderPeriodBottomSheetFragment
import l5.I

/**
 * Sets the reminder sheet's peek height from its first layout and shifts the footer to match.
 */
class SheetPeekHeightListener(
    private val target: Any
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
                // Removing the listener first keeps later layout passes from recomputing the
                // heights.
                view.removeOnLayoutChangeListener(this)
                val reminderSheet = target as ReminderPeriodBottomSheetFragment
                val topRule = (reminderSheet.getBinding() as SheetBinding).header.height
                val optionTitle = (reminderSheet.getBinding() as SheetBinding).footer.height
                val selectedOption = F4.a_2.G(
                    (reminderSheet.getBinding() as SheetBinding).periodSelectionRecycler,
                    0
                ).height
                val generatedLink = F4.a_2.G(
                    (reminderSheet.getBinding() as SheetBinding).periodSelectionRecycler,
                    1
                ).height
                // Example: heights 100, 80 and 60 with a sheet height of 1000 start at 240. A
                // second item height of 120 takes it to 360, 480, then 600, the first value not
                // below 500. Adding 0.3 × 120 gives 636, which is under the cap of 750.
                var estimatedBottomHeight = (topRule + optionTitle + selectedOption).toDouble()
                // Add whole rows until the estimate covers at least half of the sheet height
                while (estimatedBottomHeight < reminderSheet.computeSheetHeight() * 0.5) {
                    estimatedBottomHeight += generatedLink
                }
                val maxWebLinkHeight = Math.min(
                    generatedLink * 0.3 + estimatedBottomHeight,
                    reminderSheet.computeSheetHeight() * 0.75
                )
                val behavior = (reminderSheet.getDialog() as l5.e_2).j()
                val peekHeight = maxWebLinkHeight.toInt()
                behavior.I(peekHeight)
                // The footer is lifted by the height below the peek, scaled by one minus
                // expandFraction: fully at 0, not at all at 1.
                val displayedWebLinkHeight = (view.getHeight() - peekHeight).toFloat()
                (reminderSheet.getBinding() as SheetBinding).footer.setTranslationY(
                    -(displayedWebLinkHeight - reminderSheet.expandFraction * displayedWebLinkHeight)
                )
                return
    }
}
