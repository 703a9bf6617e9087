package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import app.result.DataResult
import app.result.LoadedResult
import kotlin.jvm.JvmField
import model.ResultsWrapper
import salon.map.model.ModelParcelCreator

/**
 * The state associated with the type-ahead.
 *
 * @property results results matching the [query].
 * @property query the user input.
 */
data class TypeAheadState(
  val results: DataResult<ResultsWrapper>,
  val query: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeParcelable also records the class, so any Parcelable DataResult subtype can be
    // restored.
    parcel.writeParcelable(results, flags)
    parcel.writeString(query)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TypeAheadState> = ModelParcelCreator(21)

    /**
     * Starting value: an already loaded result with no items and an empty query.
     */
    val EMPTY =
      TypeAheadState(results = LoadedResult(data = ResultsWrapper(locations = emptyList())), query = "")
  }
}
