// Stand-in: collections.ListUtils is kotlin.collections' listOf under a relocated name, for the Java callers.
package collections

object ListUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
}
