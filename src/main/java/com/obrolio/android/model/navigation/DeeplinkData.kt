/*
 * Bundles a deep link's in-app navigation steps with an optional external destination so the pair
 * can travel in a Parcel. The secondary constructors turn NavDirections into ParcelableDirection
 * through toParcelable, and directions hands them back typed as NavDirections. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.obrolio.android.model.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavDirections
import com.obrolio.android.core.navigation.ParcelableDirection
import com.obrolio.android.core.navigation.toParcelable

@Keep
data class DeeplinkData(
  private val parcelableDirections: List<ParcelableDirection>,
  val externalDestination: ExternalDeeplinkDestination? = null,
) : Parcelable {

  val directions: List<NavDirections>
    get() = parcelableDirections

  /**
   * False when no directions were given, e.g. a vararg call passing only an external destination.
   */
  val hasInternalDestination: Boolean
    get() = parcelableDirections.isNotEmpty()

  constructor(
    direction: NavDirections,
    externalDestination: ExternalDeeplinkDestination? = null,
  ) : this(
    parcelableDirections = listOf(direction.toParcelable()),
    externalDestination = externalDestination,
  )

  constructor(
    vararg directions: NavDirections,
    externalDestination: ExternalDeeplinkDestination? = null,
  ) : this(
    parcelableDirections = directions.map { it.toParcelable() },
    externalDestination = externalDestination,
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Layout: the count, then each direction, then either 0 alone or 1 followed by the destination's
   * own fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(parcelableDirections.size)
    parcelableDirections.forEach { parcelable ->
      out.writeParcelable(parcelable, flags)
    }
    if (externalDestination == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      externalDestination.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<DeeplinkData> {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): DeeplinkData {
      val directionCount = parcel.readInt()
      val directions: MutableList<ParcelableDirection?> =
        ArrayList<ParcelableDirection?>(directionCount)
      // Reads exactly directionCount entries, matching the count written first in writeToParcel.
      repeat(directionCount) {
        directions.add(parcel.readParcelable(DeeplinkData::class.java.classLoader))
      }

      // The flag says whether destination fields follow; reading them after a 0 would misalign the
      // rest of the parcel.
      val optionalDestination = if (parcel.readInt() == 0) {
        null
      } else {
        ExternalDeeplinkDestination.CREATOR.createFromParcel(parcel)
      }

      return DeeplinkData(
        directions as List<ParcelableDirection>,
        optionalDestination,
      )
    }

    override fun newArray(size: Int): Array<DeeplinkData?> = arrayOfNulls(size)
  }
}
