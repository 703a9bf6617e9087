/*
 * Parcelable search selection that adds a coordinate to the search id and term.
 */
package app.salon.search

import com.obrolio.android.core.model.location.LatLong
import kotlinx.parcelize.Parcelize

@Parcelize
data class TypeAheadSelection(
  val latLong: LatLong,
  override val searchId: String,
  override val term: String,
) : SearchSelection()
