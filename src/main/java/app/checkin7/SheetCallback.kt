/*
 * Moves the fragment's container as the sheet slides. b stores slideOffset and sets translationY
 * to -(h - offset*h), where h is the sheet height minus the peek height; c ignores state changes.
 */
package app.checkin7

import android.view.View
import app.binding.SheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import l5.a_2

class SheetCallback<V : View> (
    val fragment: ReminderPeriodBottomSheetFragment,
    val behavior: BottomSheetBehavior<V>,
) : a_2() {
  override fun b(bottomSheet: View, slideOffset: Float) {
    fragment.expandFraction = slideOffset
    // peekHeight reads PEEK_HEIGHT_AUTO while the peek height is automatic.
    val height = bottomSheet.height - behavior.peekHeight

    val binding = fragment.binding as SheetBinding
    // For example, with h = 600, an offset of 0 gives -600, 0.5 gives -300 and 1 gives 0.
    binding.container.translationY = -(height - slideOffset * height)
  }

  override fun c(bottomSheet: View, newState: Int) = Unit
}
