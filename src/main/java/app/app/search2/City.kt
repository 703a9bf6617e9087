/*
 * A search query naming a city, its state and its coordinates.
 */
package app.search2

import com.obrolio.android.core.model.location.LatLong
import app.text.StringText

data class City(val city: StringText, val latLong: LatLong, val state: StringText) :
    SearchQuery()
