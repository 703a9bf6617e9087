/*
 * A composer-taking callback that forwards its stored callbacks, spacing, compact flag, results,
 * state and modifier to SearchResultsList. Only flags changes: its lowest bit is set before it
 * goes through Y.d_2.b0, so 4 becomes 5.
 */
package app.search2

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SearchScreenLambda(
    val onCardClick: Function1<Any?, Any?>,
    val onSalonActionAffordanceClicked: Function1<Any?, Any?>,
    val spacing: Float,
    val isCompact: Boolean,
    val searchResults: SearchScreenKt,
    val state: SearchState,
    val modifier: k0.o_2,
    val flags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.l
        SearchScreenKt.SearchResultsList(
            onCardClick,
            onSalonActionAffordanceClicked,
            spacing,
            isCompact,
            searchResults,
            state,
            modifier,
            composer,
            Y.d_2.b0(flags or 1),
        )
        return Unit
    }
}
