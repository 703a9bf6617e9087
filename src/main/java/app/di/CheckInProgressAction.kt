/*
 * Navigation directions for a check-in that is still in progress: the fixed action id travels with
 * a Bundle holding the progress details and the check-in type. Both values are required, so each
 * must be Parcelable or Serializable or building the Bundle throws.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.CheckInType
import java.io.Serializable

data class CheckInProgressAction(
    val checkInProgressDetails: CheckInProgressDetails,
    val checkInType: CheckInType
) : NavDirections {
  override val actionId: Int = R.id.checkInProgressAction_differentCheckInToSalon

  /**
   * Rebuilt on every read; no Bundle is cached between calls.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable wins when the declared type implements both; the non-null cast matches the
    // non-null property, so a null never reaches the Bundle.
    if (Parcelable::class.java.isAssignableFrom(CheckInProgressDetails::class.java)) {
      result.putParcelable("checkInProgressDetails",
          this.checkInProgressDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInProgressDetails::class.java)) {
      result.putSerializable("checkInProgressDetails", this.checkInProgressDetails as
          Serializable)
    } else {
      throw UnsupportedOperationException(CheckInProgressDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CheckInType::class.java)) {
      result.putParcelable("checkInType", this.checkInType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInType::class.java)) {
      result.putSerializable("checkInType", this.checkInType as Serializable)
    } else {
      throw UnsupportedOperationException(CheckInType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
