/*
 * Click handler whose action depends on kind: kind 0 clears the search query and, in a coroutine,
 * restores the mode that was active before type-ahead; any other kind clears salon focus and
 * launches the sheet-collapse effect.
 */
package app.search2

import app.coroutines.AdapterScope
import app.salon.search.SalonFocused
import app.salon.search.SearchQueryChanged
import kotlinx.coroutines.launch

class ActionClickLambda
    (
    val actionCallback: (Any) -> Unit,
    val scope: AdapterScope,
    val controller: SearchModeController,
    val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        val cb = actionCallback
        val s = scope
        cb(SearchQueryChanged(""))
        s.launch {
          // Only a TypeAheadScaffoldMode carries a previous mode, so from any other mode nothing
          // is restored.
          val previousMode = controller.mode as? TypeAheadScaffoldMode
          if (previousMode != null) {
            controller.setMode(false, previousMode.previousMode)
          }
        }
      }

      else -> {
        val cb = actionCallback
        val s = scope
        cb(SalonFocused(null))
        s.launch { app.search2.CollapseSheetEffect() }
      }
    }
  }
}
