package sorting

import app.search.SalonWithFavorite

/** Orders search results nearest first (kind 10); a salon without a distance comes last. */
class SalonComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as SalonWithFavorite).salon.distance?.value ?: Double.MAX_VALUE, (b as SalonWithFavorite).salon.distance?.value ?: Double.MAX_VALUE)
}
