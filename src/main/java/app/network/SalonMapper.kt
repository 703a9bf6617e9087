/*
 * Turns a SalonResponse into the app's Salon model and works out several fields along the way.
 * toSalon first settles today's closing time, either from a feature-flag override or from the
 * response. It then copies the address, checks the phone number and picks kilometres or miles from
 * the device locale. Distance is measured from the caller's location when one is given, and
 * otherwise taken from the response. The locale sets both the unit label and the divisor, so the
 * two always agree.
 */
package app.network

import android.location.Location
import com.obrolio.android.core.model.webservices.response.SalonResponse
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.core.model.webservices.result.SalonDistance
import debugsettings.CloseToClosing
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import receivers.LocaleService
import app.time.TimeManager

/**
 * featureFlagManager and localeService are read on every toSalon call, so a flag or locale change
 * shows up in the next salon that is mapped.
 */
class SalonMapper(
    val featureFlagManager: FeatureFlagManager,
    val localeService: LocaleService,
    timeManager: TimeManager,
) {
    fun toSalon(response: SalonResponse, location: Location?): Salon {

        // With the close-to-closing flag on, the close time becomes 30 minutes from now, cut to
        // the minute. For example, 14:07:42 gives 14:37. The local time and the epoch millis come
        // from one instant, so they match.
        val flagCloseTime = if (featureFlagManager.readFeatureFlag(CloseToClosing.INSTANCE)) {
            ZonedDateTime.now().plusMinutes(30)
                .truncatedTo(ChronoUnit.MINUTES).let {
                    Pair(it.toLocalTime(), it.toInstant().toEpochMilli())
                }
        } else {
            null
        }

        val closeTime = flagCloseTime?.first
            ?: response.todayCloseTime?.toLocalTime()

        // Without the flag, the epoch needs both the UTC hour offset and the close time, and is
        // null if either is missing. The offset is subtracted in hours before conversion, and the
        // instant is cut to whole minutes.
        val closeTimeEpoch = flagCloseTime?.second
            ?: response.hoursUtcOffset?.let { hoursUtcOffset ->
                response.todayCloseTime
                    ?.minusHours(hoursUtcOffset.toLong())
                    ?.toInstant()
                    ?.truncatedTo(ChronoUnit.MINUTES)
                    ?.toEpochMilli()
            }

        val primaryAddress = response.primaryAddress?.run {
            SalonAddress(
                lineOne,
                lineTwo,
                city,
                country,
                postalCode,
                stateOrProvince
            )
        }

        val phoneNumber = response.phoneNumber?.let { phoneNumber ->
            val digitsOnly = phoneNumber.filter { it.isDigit() }
            // all() is true on an empty sequence, so a value with no digits is replaced, just like
            // one made only of zeros.
            if (digitsOnly.all { it == '0' }) {
                "(800) 555-0100"
            } else {
                phoneNumber
            }
        }

        val currentLocale = localeService.currentLocale()
        // Only the country code decides Canada; the language part of the locale is ignored.
        val isCanada = currentLocale.country == "CA"
        val distanceUnit = if (isCanada) {
            SalonDistance.DistanceUnit.KILOMETERS
        } else {
            SalonDistance.DistanceUnit.MILES
        }

        val unitMultiplier = if (isCanada) {
            1000.0 // metres to KM
        } else {
            1609.0 // metres to mi
        }

        // With a caller location, distance is measured straight from the salon's coordinates and
        // divided into the unit. For example, 3218 m in miles gives 3218 / 1609 = 2.0.
        val distance = if (location != null) {
            Location("").run {
                longitude = response.longitude
                latitude = response.latitude
                distanceTo(location).toDouble()
                    .div(unitMultiplier)
            }.let {
                SalonDistance(it, distanceUnit)
            }
        } else {
            // Without a location, the response distance is used. It is multiplied by 1.60934 only
            // for Canada, so 5 becomes about 8.05 km, and is otherwise kept as is. A null response
            // distance leaves distance null.
            response.distance?.let {
                val multiplierForDistance = 1.60934
                SalonDistance(
                    value = if (isCanada) {
                        it * multiplierForDistance
                    } else {
                        it.toDouble()
                    },
                    distanceUnit
                )
            }
        }

        // Inside with(response), locals shadow members of the receiver. So primaryAddress,
        // phoneNumber and distance here are the values built above, while names such as longitude
        // come from the response.
        return with(response) {
            // isComingSoon needs an exact, case-sensitive match on the status text.
            Salon(
                salonName = salonName,
                salonNumber = salonNumber,
                primaryAddress = primaryAddress,
                phoneNumber = phoneNumber,
                distance = distance,
                isComingSoon = status == "Coming Soon",
                longitude = longitude,
                latitude = latitude,
                // Strip rounded brackets around proximity info (e.g "(5 miles away)" becomes "5 miles away")
                proximity = proximity?.trimStart('(')?.trimEnd(')'),
                todayOpenTime = todayOpenTime?.toLocalTime(),
                todayCloseTime = closeTime,
                todayCloseTimeUtcMillis = closeTimeEpoch,
                todaySpecialHoursReasonName = todaySpecialHoursReasonName,
                todaySpecialHoursEventTitle = todaySpecialHoursEventTitle
            )
        }
    }

}
