/*
 * Search event carrying the map bounds to search within.
 */
package app.salon.search

import salon.map.model.MapBounds

internal data class SearchRegionClicked(
    val mapBounds: MapBounds,
) : SearchEvent()
