/*
 * Check-in event carrying operation modifiers, check-in details and the check-in source, with
 * hand-written value equality over all three fields.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult

class ShowCheckInImportantInfo(val opMods: OpModsResult?, val checkInDetails: CheckInDetails, val source: CheckedInSource) :
    CheckInEvent() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShowCheckInImportantInfo) return false
    if (checkInDetails != other.checkInDetails) return false
    if (opMods != other.opMods) return false
    return source == other.source
  }

  /**
   * Computes ((details * 31) + opMods) * 31 + source, with a null opMods counting as 0, so equal
   * instances get the same hash.
   */
  override fun hashCode(): Int {
    var result = checkInDetails.hashCode() * 31
    result = (result + (opMods?.hashCode() ?: 0)) * 31
    return source.hashCode() + result
  }

  override fun toString() =
    "ShowCheckInImportantInfo(checkInDetails=$checkInDetails, opMods=$opMods, source=$source)"
}
