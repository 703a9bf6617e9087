/*
 * A filter option for the checked-in case: it wraps the base data with an optional wait time and
 * salon status, always reports itself selected, and compares by all three fields.
 */
package app.search2

import app.text.StringText
import com.obrolio.android.core.model.webservices.result.SalonStatus

internal class CheckedInState(
  private val data: BaseData,
  private val checkedInWaitTime: StringText?,
  private val salonStatus: SalonStatus?,
) : FilterOption() {
    override fun getType(): BaseData = data

    override fun isSelected(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedInState) return false
        if (data != other.data) return false
        if (checkedInWaitTime != other.checkedInWaitTime) return false
        if (salonStatus != other.salonStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A null wait time hashes to 0 through Kotlin's nullable hashCode, and otherwise the
        // text's string is hashed.
        result = 31 * result + (checkedInWaitTime?.string.hashCode())
        result = 31 * result + (salonStatus?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CheckedIn(data=$data, checkedInWaitTime=$checkedInWaitTime, salonStatus=$salonStatus)"
    }
}
