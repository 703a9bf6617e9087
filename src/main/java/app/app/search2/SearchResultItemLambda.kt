/*
 * Draws the search result at the given index as a SalonCard, using padding / 2 as the third
 * argument of its modifier. All work is skipped when the masked dirty bits equal 144 and the
 * composer reports skipping.
 */
package app.search2

import kotlin.jvm.functions.Function1
import Y.N
import Y.d

class SearchResultItemLambda(
    val state: SearchScreenKt,
    val padding: Float,
    val onCardClick: Function1<Any?, Any?>,
    val onSalonActionAffordanceClicked: Function1<Any?, Any?>,
) : Lc.d_2 {

    override fun n(itemScope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Y.l
        val changed = (changedArg as Number).toInt()
        // Marks the index as changed unless the caller already reported its state
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if ((composer as Y.p_2).d(index)) 32 else 16)
        } else {
            changed
        }
        // As in the sheet lambda, changed 0 yields dirty 16 or 32, which never masks to 144, so
        // the card is drawn on such calls.
        if ((dirty and 0x2d1) == 144 && (composer as Y.p_2).skipping) {
            (composer as Y.p_2).N()
        } else {
            // index goes straight into results with no bounds check in this method. A padding of
            // 16 passes 8 to b_2.j.
            val result = state.results[index] as SearchResult
            val modifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f),
                0.0f,
                padding / 2,
                1,
            )
            SearchScreenKt.SalonCard(
                result,
                modifier,
                onCardClick,
                onSalonActionAffordanceClicked,
                composer,
                0,
            )
        }
        return Unit
    }
}
