package app.search2

data class ComingSoon2(val data: BaseData) : FilterOption() {

    override val type: BaseData
        get() = data

    /**
     * Always false, whatever data holds.
     */
    override val isSelected: Boolean
        get() = false

    override fun toString(): String {
        return "ComingSoon(data=$data)"
    }
}
