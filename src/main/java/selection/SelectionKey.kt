package selection

/** A lazy list's key of the item at an index: the key function applied to it (kind 20). */
class SelectionKey(private val keyOf: (Any?, Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])!!
}
