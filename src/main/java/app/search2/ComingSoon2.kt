/*
 * Filter option holding BaseData that is never selected, and whose toString prints under the name
 * ComingSoon.
 */
package app.search2

data class ComingSoon2(val data: BaseData) : FilterOption() {

    override fun getType(): BaseData = data

    override fun isSelected(): Boolean = false

    override fun toString(): String {
        return "ComingSoon(data=$data)"
    }
}
