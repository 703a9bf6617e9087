package account.profile

import app.search2.SearchViewState

/**
 * Runs the click callback only while the search view is visible (the kind of ActionLambda that
 * the search content constructs).
 */
class VisibleClickAction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val onClick = second as () -> Unit
        // onClick runs only while visible holds true. A non-Boolean value throws on the
        // cast.
        if ((first as SearchViewState).visible.value as Boolean) {
            onClick.invoke()
        }
        return Unit
    }
}
