/*
 * Supplies the two slot bodies of the search scaffold, picked by kind. Kind 0 builds the results
 * sheet from the search state, two remembered callbacks made from onEvent, and the sheet view
 * model's visibility and list state. Kind 1 places, inside the passed scope, an offline banner
 * when disconnected and, while a SetModeAction is current, the search-this-area button pushed down
 * by a top padding. Both kinds read the composer from p2 and the changed flags from p3.
 */
package app.search2

import app.callbacks.CallbackInvoker
import app.connectivity.ConnectionState
import app.salon.search.SearchState
import Y.I
import Y.N
import Y.T
import Y.d0
import Y.f
import Y.q

class SearchScaffoldContent : (Any?, Any?, Any?) -> Any? {
    /**
     * The two constructors differ only in parameter order: (state, viewModel, onEvent) sets 1, and
     * (state, onEvent, viewModel) sets 0.
     */
    val kind: Int
    val searchState: SearchState
    val sheetViewModel: SheetViewModel
    val onEvent: Function1<*, *>

    constructor(searchState: SearchState, sheetViewModel: SheetViewModel, onEvent: Function1<*, *>) {
        kind = 1
        this.searchState = searchState
        this.sheetViewModel = sheetViewModel
        this.onEvent = onEvent
    }

    constructor(searchState: SearchState, onEvent: Function1<*, *>, sheetViewModel: SheetViewModel) {
        kind = 0
        this.searchState = searchState
        this.onEvent = onEvent
        this.sheetViewModel = sheetViewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Y.l
                // For example, changed = 16 gives 16 and 0x51 = 16, so the body is skipped while
                // the composer reports skipping.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
                    (composer as Y.p_2).N()
                } else {
                    val state = searchState
                    val topAffordance = state.topAffordance
                    val composerImpl = composer as Y.p_2
                    composerImpl.T(1737251516)
                    val onEvent = onEvent
                    val eventChanged = composerImpl.f(onEvent)
                    var firstRemembered = composerImpl.I()
                    val empty = Y.k.a
                    // A new CallbackInvoker(13, onEvent) is built and handed to d0 only when
                    // f(onEvent) is true or I() returned the Y.k.a marker; otherwise the object
                    // from I() is reused.
                    if (eventChanged || firstRemembered === empty) {
                        firstRemembered = CallbackInvoker(13, onEvent)
                        composerImpl.d0(firstRemembered)
                    }
                    val firstCallback = firstRemembered as Function0<*>
                    // The second callback follows the same pattern with kind 14, and A.U_2.y,
                    // given the composer and onEvent, decides whether it is rebuilt.
                    val eventChangedAgain = A.U_2.y(composerImpl, false, 1737253749, onEvent)
                    var secondRemembered = composerImpl.I()
                    if (eventChangedAgain || secondRemembered === empty) {
                        secondRemembered = CallbackInvoker(14, onEvent)
                        composerImpl.d0(secondRemembered)
                    }
                    val secondCallback = secondRemembered as Function0<*>
                    composerImpl.q(false)
                    val host = sheetViewModel
                    val visible = host.scaffoldState.visibleState.value as Boolean
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val bottomAffordance = state.bottomAffordance
                    val lazyListState = host.searchSheetLazyListState
                    // onEvent fills both the second and the third argument slots.
                    SalonActionAffordance.SearchResultsSheet(
                        topAffordance, onEvent, onEvent, firstCallback, secondCallback,
                        bottomAffordance, visible, fillModifier, lazyListState, composerImpl, 12582912,
                    )
                }
            }
            else -> {
                val scope = p1 as G.s_2
                val composer = p2 as Y.l
                val changed = (p3 as Number).toInt()
                // Fold in whether the scope changed before deciding to skip.
                val dirty = if ((changed and 0xe) == 0) {
                    // For example, changed = 16 with f(scope) false gives dirty 18, and 18 and
                    // 0x5b = 18 lets the body skip; f(scope) true gives 20, and 20 and 0x5b = 16,
                    // so the body runs.
                    changed or (if ((composer as Y.p_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as Y.p_2).skipping) {
                    (composer as Y.p_2).N()
                } else {
                    val composerImpl = composer as Y.p_2
                    composerImpl.T(1737129336)
                    val state = searchState
                    val modifierBase = k0.l.a
                    // The banner appears only for DISCONNECTED; other connection states show
                    // nothing here.
                    if (state.connectionState == ConnectionState.DISCONNECTED) {
                        SalonActionAffordance.OfflineBanner(scope.a(modifierBase, k0.b_2.b), composerImpl, 0)
                    }
                    composerImpl.q(false)
                    val host = sheetViewModel
                    val scaffoldState = host.scaffoldState
                    // Collapsed or Partial counts as closed; any other sheet state does not.
                    val closed = scaffoldState.currentMode().sheetState() == SheetState.Collapsed ||
                        scaffoldState.currentMode().sheetState() == SheetState.Partial
                    // The target is 52 only when the banner is shown and the sheet is closed; for
                    // example, shown with Partial gives 52, while shown in any other sheet state
                    // gives 0.
                    val padding = A.j_2.a(
                        if (state.bannerState.isShown && closed) 52f else 0f,
                        null, "searchThisAreaTopPadding", composerImpl, 384, 10,
                    )
                    // The button exists only while the current action is a SetModeAction.
                    if (host.currentAction() is SetModeAction) {
                        // The padding value goes into the second float slot of layout.b_2.l.
                        val modifier = androidx.compose.foundation.layout.b_2.l(
                            modifierBase, 0f, (padding.value as e1.e_2).value, 0f, 0f, 13,
                        )
                        composerImpl.T(1737160898)
                        val onEvent = onEvent
                        val eventChanged = composerImpl.f(onEvent)
                        var remembered = composerImpl.I()
                        if (eventChanged || remembered === Y.k.a) {
                            // The click callback is built the same way as the ones above, as
                            // CallbackInvoker kind 15.
                            remembered = CallbackInvoker(15, onEvent)
                            composerImpl.d0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.q(false)
                        SalonActionAffordance.SearchThisAreaButton(0, composerImpl, modifier, onClick, state.searchThisAreaButtonState)
                    }
                }
            }
        }
        return Unit
    }
}
