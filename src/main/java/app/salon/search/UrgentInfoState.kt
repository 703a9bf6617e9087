package app.salon.search

/**
 * The list of urgent information was received.
 */
data class UrgentInfoState(
  val urgentInfoList: List<UrgentInfo>,
) : ResultEvent() {
  /**
   * Prints the event name UrgentInfoReceived instead of the class name.
   */
  override fun toString(): String = "UrgentInfoReceived(urgentInfoList=$urgentInfoList)"
}
