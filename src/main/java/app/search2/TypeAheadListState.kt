/*
 * Wraps the list of type-ahead items and compares instances by list equality; INITIAL holds a
 * single InitialTypeAheadItem as the starting state.
 */
package app.search2

class TypeAheadListState(val items: List<Any>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeAheadListState) return false
        if (items != other.items) return false
        return true
    }
    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = "TypeAheadListState(items=$items)"
    companion object {
        @JvmField
        val INITIAL = TypeAheadListState(listOf(InitialTypeAheadItem))
    }
}
