package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import salon.map.model.ModelParcelCreator

/**
 * This state does not have enough information to build a search request.
 *
 * @property searchId identifier of the search.
 */
data class UninitializedSearchState(
  override val searchId: String,
) : PointSearchConfig() {
  /**
   * Parcel layout is only searchId, written as one string.
   */
  override fun describeContents(): Int = 0

  /**
   * The reader must read exactly one string back, as nothing else is written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(searchId)
  }

  override fun toString(): String = "Uninitialized(searchId=$searchId)"

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UninitializedSearchState> = ModelParcelCreator(16)
  }
}
