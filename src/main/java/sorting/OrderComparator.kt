package sorting

import app.home.model.Favorite

/**
 * Orders by kind: 2 a profile's favorite salons by their order.
 */
class OrderComparator(private val kind: Int) : Comparator<Favorite> {
    override fun compare(a: Favorite, b: Favorite): Int = when (kind) {
        2 -> compareValues(a.order, b.order)
        else -> throw IllegalArgumentException("No comparator of kind $kind")
    }
}
