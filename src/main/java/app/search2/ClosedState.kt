/*
 * A filter option for the closed case that holds only the base data, never reports itself
 * selected, and compares and hashes by that data alone.
 */
package app.search2

internal class ClosedState(
  private val data: BaseData,
) : FilterOption() {
    override fun getType(): BaseData = data

    override fun isSelected(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClosedState) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Closed(data=$data)"
    }
}
