/*
 * Packs optional operating data, a check-in source, and optional check-in and salon details into a
 * Bundle for a navigation action, as a NavDirections that androidx Navigation reads. Each field's
 * storage form is chosen by testing its declared class for Parcelable, then for Serializable.
 * Equality, hashing and toString come from the data class over the four constructor fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import java.io.Serializable

public data class InitialImportantInfoAction(
  public val opMods: OpModsResult?,
  public val source: CheckedInSource,
  public val checkInDetails: CheckInDetails?,
  public val salonDetails: StartingPoint.SalonDetails?,
) : NavDirections {
  public override val actionId: Int get() =
      R.id.action_initialFragment_to_seatAvailabilityFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // opMods is nullable, but its type test is still strict: an unsupported type throws even when
    // the value is null.
    if (Parcelable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putParcelable("opMods", this.opMods as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putSerializable("opMods", this.opMods as Serializable?)
    } else {
      throw UnsupportedOperationException(OpModsResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // checkInDetails and salonDetails have no else branch, so an unsupported type is silently left
    // out of the Bundle rather than throwing.
    if (Parcelable::class.java.isAssignableFrom(CheckInDetails::class.java)) {
      result.putParcelable("checkInDetails", this.checkInDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CheckInDetails::class.java)) {
      result.putSerializable("checkInDetails", this.checkInDetails as Serializable?)
    }
    // Keys are written in a different order from the constructor parameters, which has no effect
    // because a Bundle is looked up by key.
    if (Parcelable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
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
