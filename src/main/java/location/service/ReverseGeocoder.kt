/*
 * Turns a Location into at most one address via Android's Geocoder, which is created once on first
 * use, running the lookup on the given dispatcher.
 */
package location.service

import android.content.Context
import android.location.Geocoder
import android.location.Location
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.util6.E_2

class ReverseGeocoder(
    context: Context,
    locale: Locale,
    val dispatcher: CoroutineDispatcher
) {
    val geocoder = lazy {
        Geocoder(context, locale)
    }

    suspend fun reverseGeocode(location: Location): Any? {
        val latitude = location.latitude
        val longitude = location.longitude
        // The lookup blocks, hence the dispatcher switch; a null result becomes an empty list
        // before E_2.y.
        val addresses = withContext(dispatcher) {
            geocoder.value.getFromLocation(latitude, longitude, 1).orEmpty()
        }
        return E_2.y(addresses)
    }
}
