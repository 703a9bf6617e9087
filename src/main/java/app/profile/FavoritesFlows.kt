/*
 * Groups nullable favorite ids, a forceRetry value, a locale, an optional Location and a
 * NetworkConnection.
 */
package app.profile

import android.location.Location
import network.connectivity.NetworkConnection
import java.util.Locale

data class FavoritesFlows(
    val favoriteIds: List<String?>,
    val forceRetry: Long,
    val locale: Locale,
    val location: Location?,
    val networkService: NetworkConnection
)
