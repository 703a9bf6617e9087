package app.util6

/**
 * Kotlin's set helpers under the names the app's lowered code calls them by.
 */
object P_2 {
    /** A read-only set of the one element (setOf). */
    @JvmStatic
    fun <T> b(element: T): Set<T> = setOf(element)
}
