package app.checkin7

import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import app.checkin8.DismissEntryEvent
import app.checkin8.ResetEntryEvent
import app.checkin8.SubmitEntryEvent

/**
 * Deferred action for the entry form. Kind 0 submits, 1 resets, and any other value dismisses.
 */
class TaldaviaEntryFormFragmentAction(
  @JvmField val fragment: TaldaviaEntryFormFragment,
  @JvmField val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> fragment.sendEventInViewScope(SubmitEntryEvent)
      1 -> fragment.sendEventInViewScope(ResetEntryEvent)
      else -> fragment.sendEventInViewScope(DismissEntryEvent)
    }
  }
}
