/*
 * A search query for a zip code with its cityState text and coordinates.
 */
package app.search2

import com.obrolio.android.core.model.location.LatLong
import app.text.StringText

data class Zip(
    val cityState: StringText,
    val latLong: LatLong,
    val zip: StringText,
) : SearchQuery()
