package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import salon.map.model.MapBounds
import salon.map.model.ModelParcelCreator

/**
 * A search whose location has no name yet.
 *
 * @property mapBounds bounds that define the area of the search request.
 * @property searchId identifier of the search.
 */
data class NeedsNameState(
  override val mapBounds: MapBounds,
  override val searchId: String,
) : SearchConfigBase() {
  override fun describeContents(): Int = 0

  /**
   * Bounds go first, then searchId; Parcel values carry no field names, so the reader must read
   * them in this same order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    mapBounds.writeToParcel(parcel, flags)
    parcel.writeString(searchId)
  }

  override fun toString(): String = "NeedsName(mapBounds=$mapBounds, searchId=$searchId)"

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NeedsNameState> = ModelParcelCreator(17)
  }
}
