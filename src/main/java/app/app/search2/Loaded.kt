package app.search2

/**
 * Loaded search state. filterChips is a Set, so duplicate chips collapse.
 */
data class LoadedChips(
    override val filterChips: Set<Any?>,
    override val shouldAnimateChanges: Boolean,
) : SearchScreenKt()
