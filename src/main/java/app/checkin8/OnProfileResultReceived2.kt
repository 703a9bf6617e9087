/*
 * Received event carrying a profile result that may be null; toString leaves out the class name's
 * suffix.
 */
package app.checkin8

import app.home.model.ProfileResult

data class OnProfileResultReceived2(val profileResult: ProfileResult?) : ReceivedEvent() {
  override fun toString() = "OnProfileResultReceived(profileResult=$profileResult)"
}
