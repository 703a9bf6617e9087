package app.checkin7

import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import app.checkin8.BackClick
import app.checkin8.SubmitClick
import app.checkin8.SubmitTaldaviaEntry

/**
 * Deferred action for the entry form. Kind 0 goes back, 1 closes, and any other value (2, the
 * submit button) submits the entry.
 */
class TaldaviaEntryFormFragmentAction(
  @JvmField val fragment: TaldaviaEntryFormFragment,
  @JvmField val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> fragment.sendEventInViewScope(BackClick)
      1 -> fragment.sendEventInViewScope(SubmitClick)
      else -> fragment.sendEventInViewScope(SubmitTaldaviaEntry)
    }
  }
}
