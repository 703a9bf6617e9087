package app.text.spans

// True for times at least 500 ms before the start time.
class DebounceTimeFilter(
    private val startTime: Long,
) : (Long?) -> Boolean {
    /**
     * A null time throws; e.g. start 1000, time 400 gives true.
     */
    override fun invoke(time: Long?): Boolean = startTime - time!! >= 500
}
