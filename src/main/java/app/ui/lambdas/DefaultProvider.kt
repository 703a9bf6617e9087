package app.ui.lambdas

/** A default count for the callers that give none (kind 29: the search pager, which starts with no pages). */
class DefaultProvider(val kind: Int) : () -> Int {
    override fun invoke(): Int = 0
}
