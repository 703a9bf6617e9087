/*
 * Navigation directions for the important-info destination, packing opMods, the check-in source
 * and the optional check-in and salon details into a Bundle keyed by property name. Only opMods
 * and source throw when their type cannot be stored; the other two are left out of the Bundle
 * instead.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import java.io.Serializable

data class ImportantInfoAction(
    val opMods: OpModsResult?,
    val source: CheckedInSource,
    val checkInDetails: CheckInDetails?,
    val salonDetails: StartingPoint.SalonDetails?
) : NavDirections {
  /**
   * Fixed action resource id, shared by every instance regardless of its arguments.
   */
  override val actionId: Int = R.id.action_global_importantInfo

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      // A null opMods is allowed: the nullable cast succeeds and the key is stored with a null
      // value.
      result.putParcelable("opMods", this.opMods as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putSerializable("opMods", this.opMods as Serializable?)
    } else {
        throw UnsupportedOperationException(OpModsResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Placed between opMods and source, but order inside a Bundle does not matter; only the key
    // strings do.
    if (Parcelable::class.java.isAssignableFrom(CheckInDetails::class.java)) {
      result.putParcelable("checkInDetails", this.checkInDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CheckInDetails::class.java)) {
      result.putSerializable("checkInDetails", this.checkInDetails as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
        // Fires only when CheckedInSource implements neither interface; enums pass the
        // Serializable check.
        throw UnsupportedOperationException(CheckedInSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java)) {
      result.putParcelable("salonDetails", this.salonDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java)) {
      result.putSerializable("salonDetails", this.salonDetails as Serializable?)
    }
    return result
  }
}
