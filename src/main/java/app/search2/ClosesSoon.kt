/*
 * Filter option that returns its data as its type and never reports itself selected.
 */
package app.search2

data class ClosesSoon(val data: BaseData) : FilterOption() {

    override fun getType(): BaseData = data

    override fun isSelected(): Boolean = false
}
