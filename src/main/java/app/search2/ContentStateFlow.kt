/*
 * Reads one SheetViewModel value by kind: 0 tells whether either list scroll-position int is
 * nonzero, 1 gives the first of those ints, and other kinds give the scaffold's current mode.
 */
package app.search2

class ContentStateFlow(val owner: SheetViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val scrollPosition = owner.searchSheetLazyListState.d
            (scrollPosition.b as Y.c0_2).intValue != 0 || (scrollPosition.c as Y.c0_2).intValue != 0
        }
        1 -> (owner.searchSheetLazyListState.d.b as Y.c0_2).intValue
        else -> owner.scaffoldState.currentMode()
    }
}
