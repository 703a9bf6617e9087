package app.util6

/**
 * Kotlin's map helpers under the names the app's lowered code calls them by.
 */
object O_2 {
    /** An empty read-only map (emptyMap). */
    @JvmStatic
    fun c(): Map<Any?, Any?> = emptyMap()

    /** A read-only map of the pairs, in their order (mapOf). */
    @JvmStatic
    fun <K, V> e(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
