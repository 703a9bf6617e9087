/*
 * Carries the arguments for one navigation to check-in: the data class holds five values and, as
 * NavDirections, pairs a fixed action id with a Bundle built from them. Each value goes in under a
 * key equal to its property name, as Parcelable or Serializable.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import java.io.Serializable

data class CheckInAction(
    val opMods: OpModsResult?,
    val salon: Salon,
    val source: CheckedInSource,
    val restoreCheckIn: RestoreCheckIn?,
    val salonDetails: StartingPoint.SalonDetails?
) : NavDirections {
  override val actionId: Int = R.id.action_global_checkIn

  /**
   * A getter with no backing field, so every read builds a new Bundle from the current properties.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // The test is on the declared class, not the instance, and Parcelable is tried first, so a
    // type implementing both is stored as Parcelable. The nullable cast lets a null opMods go in
    // as a null entry rather than fail.
    if (Parcelable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putParcelable("opMods", this.opMods as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putSerializable("opMods", this.opMods as Serializable?)
    } else {
        // Only reached when the type implements neither interface; Kotlin enums are Serializable,
        // so they never land here.
        throw UnsupportedOperationException(OpModsResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Salon::class.java)) {
      result.putParcelable("salon", this.salon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Salon::class.java)) {
      result.putSerializable("salon", this.salon as Serializable)
    } else {
        throw UnsupportedOperationException(Salon::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
        throw UnsupportedOperationException(CheckedInSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The two optional values have no throwing branch: a type implementing neither interface just
    // leaves its key out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(RestoreCheckIn::class.java)) {
      result.putParcelable("restoreCheckIn", this.restoreCheckIn as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RestoreCheckIn::class.java)) {
      result.putSerializable("restoreCheckIn", this.restoreCheckIn as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java)) {
      result.putParcelable("salonDetails", this.salonDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java)) {
      result.putSerializable("salonDetails", this.salonDetails as Serializable?)
    }
    return result
  }
}
