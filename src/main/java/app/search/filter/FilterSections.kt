package app.search.filter

import app.search.SalonFilterType

/**
 * Whether the filter shows its own section of salons (favourites, recently visited) rather than
 * narrowing the searched ones (open now); such a list can lie anywhere, so the map refits to it.
 */
fun SalonFilterType.isVisibleSection(): Boolean = this != SalonFilterType.OPEN_NOW
