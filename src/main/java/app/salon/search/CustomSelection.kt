/*
 * Parcelable search selection made of only a search id and a term.
 */
package app.salon.search

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomSelection(
  override val searchId: String,
  override val term: String,
) : SearchSelection()
