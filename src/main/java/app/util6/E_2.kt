package app.util6

/**
 * Kotlin's list helpers under the names the app's lowered code calls them by.
 */
object E_2 {
    /** The element at index, or null when index is outside the list (getOrNull). */
    @JvmStatic
    fun <T> z(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** A new list: the elements, then element (plus). */
    @JvmStatic
    fun <T> H(list: Collection<T>, element: T): List<T> = list + element

    /** The first element, or null for an empty list (firstOrNull). */
    @JvmStatic
    fun <T> y(list: List<T>): T? = list.firstOrNull()
}
