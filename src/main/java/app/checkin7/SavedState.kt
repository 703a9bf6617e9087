/*
 * Parcels a single float slide offset. writeToParcel writes exactly the one float that
 * ParcelCreator kind 0 reads back, so both sides must change together.
 */
package app.checkin7

import android.os.Parcel
import android.os.Parcelable

class SavedState(val slideOffset: Float) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * compareTo makes NaN equal NaN and 0.0f differ from -0.0f, which matches Float.hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return when (other) {
      !is SavedState -> false
      else -> slideOffset.compareTo(other.slideOffset) == 0
    }
  }

  override fun hashCode(): Int {
    return slideOffset.hashCode()
  }

  override fun toString(): String {
    return "SavedState(slideOffset=$slideOffset)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeFloat(slideOffset)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SavedState> = ParcelCreator(0) as Parcelable.Creator<SavedState>
  }
}
