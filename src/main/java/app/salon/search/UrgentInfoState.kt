package app.salon.search

import app.signup.feature.UrgentInfo

/**
 * The list of urgent information was received.
 */
data class UrgentInfoState(
  val urgentInfoList: List<UrgentInfo>,
) : SearchResult() {
  /**
   * Prints the event name UrgentInfoReceived instead of the class name.
   */
  override fun toString(): String = "UrgentInfoReceived(urgentInfoList=$urgentInfoList)"
}
