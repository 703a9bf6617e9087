package app.checkin8

/**
 * [ImportantInfoState] holding the loaded list of important info rows.
 *
 * @param importantInfoList the important info rows to display.
 */
internal data class WithData(
    val importantInfoList: List<ImportantInfoRow>,
) : ImportantInfoState() {
    /**
     * The list is already loaded, so this state never reports updating.
     */
    override fun isUpdating() = false
}
