/*
 * Variant of the in-progress directions that carries only the progress details, with no check-in
 * type, under its own action id. The details are stored as Parcelable if that class implements it,
 * else as Serializable.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.home.CheckInProgressDetails
import java.io.Serializable

data class LegacyCheckInProgressAction(
    val checkInProgressDetails: CheckInProgressDetails
) : NavDirections {
  override val actionId: Int = R.id.legacyCheckInProgressAction_alreadyCheckedInToDifferentSalon

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CheckInProgressDetails::class.java)) {
      result.putParcelable("checkInProgressDetails",
          this.checkInProgressDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInProgressDetails::class.java)) {
      result.putSerializable("checkInProgressDetails", this.checkInProgressDetails as
          Serializable)
    } else {
      // Thrown while the Bundle is built, that is on a read of arguments, not when the object is
      // created.
      throw UnsupportedOperationException(CheckInProgressDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
