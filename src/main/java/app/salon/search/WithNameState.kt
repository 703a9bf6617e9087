package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import salon.map.model.MapBounds
import salon.map.model.ModelParcelCreator

/**
 * A search whose location has a name.
 *
 * @property locationName name of the location.
 * @property mapBounds bounds that define the area of the search request.
 * @property searchId identifier of the search.
 */
data class WithNameState(
  val locationName: String?,
  override val mapBounds: MapBounds,
  override val searchId: String,
) : SearchConfigBase() {
  override fun describeContents(): Int = 0

  /**
   * locationName may be null, which writeString accepts; the reader must read it before the bounds
   * and searchId, matching this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(locationName)
    mapBounds.writeToParcel(parcel, flags)
    parcel.writeString(searchId)
  }

  override fun toString(): String =
    "WithName(locationName=$locationName, mapBounds=$mapBounds, searchId=$searchId)"

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WithNameState> = ModelParcelCreator(18)
  }
}
