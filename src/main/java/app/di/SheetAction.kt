/*
 * Navigation directions for the sheet destination, carrying one required starting point stored as
 * Parcelable or Serializable depending on what StartingPoint implements.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.home.StartingPoint
import java.io.Serializable

data class SheetAction(
  val startingPoint: StartingPoint
) : NavDirections {
  override val actionId: Int = R.id.sheetAction

  override val arguments: Bundle get() {
    val result = Bundle()
    // Checked on the base class, so every StartingPoint instance, whatever its subtype, takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(StartingPoint::class.java)) {
      result.putParcelable("startingPoint", this.startingPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StartingPoint::class.java)) {
      result.putSerializable("startingPoint", this.startingPoint as Serializable)
    } else {
        throw UnsupportedOperationException(StartingPoint::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
