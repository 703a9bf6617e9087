package app.search2

data class ClosesSoon(val data: BaseData) : FilterOption() {

    override val type: BaseData
        get() = data

    /**
     * Always false, whatever data holds.
     */
    override val isSelected: Boolean
        get() = false
}
