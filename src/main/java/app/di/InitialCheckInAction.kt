/*
 * Packs a salon, optional operating data, an analytics source, optional restore state and optional
 * salon details into a Bundle for a navigation action, through the NavDirections contract that
 * androidx Navigation reads. Each read of arguments builds a fresh Bundle and picks Parcelable or
 * Serializable storage per field by testing the declared class at runtime. hashCode and toString
 * are written by hand over the same five fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import java.io.Serializable

public data class InitialCheckInAction(
  public val salon: Salon,
  public val opMods: OpModsResult?,
  public val source: CheckedInSource,
  public val restoreCheckIn: RestoreCheckIn?,
  public val salonDetails: StartingPoint.SalonDetails?,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_initialFragment_to_checkInFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable; the cast runs only after this class check has passed.
    if (Parcelable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      // A null opMods is stored as a null value under its key, so the key is present either way.
      result.putParcelable("opMods", this.opMods as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpModsResult::class.java)) {
      result.putSerializable("opMods", this.opMods as Serializable?)
    } else {
      // opMods is nullable, yet an unsupported type still throws here even when the value is null.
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
    // Unlike the fields above, restoreCheckIn and salonDetails have no else branch: if the type is
    // neither Parcelable nor Serializable, the key is left out of the Bundle instead of throwing.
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

  // Hash and string start with opMods, although the constructor takes salon first.
  public override fun hashCode(): Int {
    // Nulls count as 0, and each step multiplies by 31 with Int overflow wrapping. For example,
    // with opMods, restoreCheckIn and salonDetails all null, the result is 29791 times the salon
    // hash plus 961 times the source hash. All five fields feed it, so objects equal under the
    // generated equals hash alike.
    var result = opMods?.hashCode() ?: 0
    result = 31 * result + salon.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + (restoreCheckIn?.hashCode() ?: 0)
    result = 31 * result + (salonDetails?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "InitialCheckInAction(opMods=$opMods, salon=$salon, source=$source, restoreCheckIn=$restoreCheckIn, salonDetails=$salonDetails)"
}
