package sorting

import app.search.SalonWithFavorite
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * Orders by kind: 5 salons nearest first, 6 salons shortest estimated wait first (a salon with no
 * distance or wait comes last), 8 favorites by their order.
 */
class IndexedComparator(private val kind: Int) : Comparator<Any?> {
    private fun salonOf(item: Any?): Salon = if (item is SalonWithFavorite) item.salon else item as Salon

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> compareValues(salonOf(a).distance?.value ?: Double.MAX_VALUE, salonOf(b).distance?.value ?: Double.MAX_VALUE)
        6 -> compareValues(salonOf(a).statusAndWaitTime?.waitTime?.toMillis() ?: Long.MAX_VALUE, salonOf(b).statusAndWaitTime?.waitTime?.toMillis() ?: Long.MAX_VALUE)
        8 -> compareValues((a as app.home.model.Favorite).order, (b as app.home.model.Favorite).order)
        else -> throw IllegalArgumentException("No comparator of kind $kind")
    }
}
