/*
 * Wraps a list as a no-argument function that returns a new iterator over it on each call.
 */
package app.util6

class ListIteratorFunction(
    private val list: List<*>
) : Function0<Iterator<*>> {
    override fun invoke() = list.iterator()
}
