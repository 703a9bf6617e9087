/*
 * Builds the Bundle for a navigation action that passes a list position, a salon and an analytics
 * source, choosing Parcelable or Serializable storage for each object by testing its declared
 * class at runtime.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import java.io.Serializable

/**
 * Arguments for the action from the initial screen to salon details. Salon and source must be
 * Parcelable or Serializable, or reading arguments throws.
 */
public data class InitialDetailsAction(
  public val listPosition: Int,
  public val salon: Salon,
  public val source: SalonDetailsSource,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_initialFragment_to_salonDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // The position is a plain Int and is stored as given, with no type test and no range check, so
    // a negative value passes through unchanged.
    result.putInt("listPosition", this.listPosition)
    // Parcelable wins when a type implements both interfaces; an enum that does not implement
    // Parcelable reaches the Serializable branch, since Java enums are Serializable.
    if (Parcelable::class.java.isAssignableFrom(Salon::class.java)) {
      result.putParcelable("salon", this.salon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Salon::class.java)) {
      result.putSerializable("salon", this.salon as Serializable)
    } else {
      throw UnsupportedOperationException(Salon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SalonDetailsSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SalonDetailsSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(SalonDetailsSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
