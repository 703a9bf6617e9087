/*
 * Received event holding a list of any element type; toString leaves out the suffix.
 */
package app.checkin8

data class OnUrgentInfoReceived2(val urgentInfoList: List<*>) : ReceivedEvent() {
  override fun toString() = "OnUrgentInfoReceived(urgentInfoList=$urgentInfoList)"
}
