package app.salon.search.map

import app.salon.search.AnimationTarget
import app.search.SalonSearchState
import app.search.SalonWithFavorite
import com.google.android.gms.maps.model.LatLng

private fun SalonSearchState.salons(): List<SalonWithFavorite>? =
    (results.data as List<*>?)?.filterIsInstance<SalonWithFavorite>()

/** The positions of the shown salons, null when there are none (or none loaded yet). */
fun salonPositions(salonSearchState: SalonSearchState): List<LatLng>? =
    salonSearchState.salons()
        ?.map { LatLng(it.salon.latitude, it.salon.longitude) }
        ?.takeIf { it.isNotEmpty() }

/** Centres the map on the given salon, as the focused one; None when it is not among the results. */
fun animationTargetFor(salonSearchState: SalonSearchState, salonNumber: String): AnimationTarget =
    salonSearchState.salons()
        ?.firstOrNull { it.salon.salonNumber == salonNumber }
        ?.let { AnimationTarget.Bounds(listOf(LatLng(it.salon.latitude, it.salon.longitude)), true) }
        ?: AnimationTarget.None
