/*
 * Turns a salon's model data into display texts for a salon list card: opening hours, status, wait
 * time, address and distance. buildSalonCard is the entry point. It gathers the wait-time badge,
 * address, hours, status text and venue state, joins the parts into a TextBuilder through
 * buildDetails, and packs everything into a SalonLoadedState. Most functions branch on the same
 * test. If usePrimary is set, statusAndWaitTime is null, or isOpenWithoutLiveStatus holds, output
 * comes from today's schedule. Otherwise the live SalonStatus decides. The companion functions
 * keep no state, and the instance holds only the time and number formatters.
 */
package app.salon.distance

import app.loading.DistanceInfo
import app.loading.SalonLoadedState
import app.loading.SalonNameLineState
import app.loading.ServiceBadge
import app.loading.VenueStatus
import app.strings.appendPart
import app.text.ResArgsText
import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import app.text.TextBuilder
import app.text.extensions.createArgsValue
import app.text.extensions.createLayerGroup
import app.text.extensions.toTextValue
import com.obrolio.android.R
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosedStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.OpenCapacity
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.core.model.webservices.result.SalonDistance
import com.obrolio.android.core.model.webservices.result.SalonDistance.DistanceUnit
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ScheduledStatus
import com.obrolio.android.core.ui.util.ResText
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class SalonFormatter {

    /**
     * Drops the minutes when the time is exactly on the hour, so 9:00 gives "9 AM" and 9:30 gives
     * "9:30 AM". Both patterns use Locale.ENGLISH, so the AM/PM text does not follow the device
     * locale.
     */
    fun formatTime(time: LocalTime): String {
        return if (time.minute == 0) hourFormatter.format(time) else timeFormatter.format(time)
    }

    /**
     * Returns null for coming-soon salons. In schedule mode it gives today's range, such as "9 AM
     * – 6 PM". With a live status it gives a "closes at" or "opens at" string, or null when the
     * status has no hours to show.
     */
    fun getHoursText(salon: Salon, usePrimary: Boolean): Text? {
        val status = salon.statusAndWaitTime
        if (isComingSoonState(salon, usePrimary)) return null

        return if (usePrimary || status == null || isOpenWithoutLiveStatus(salon)) {
            val open = salon.todayOpenTime
            val close = salon.todayCloseTime
            // Returns null instead of building a half-empty range when either of today's times is
            // missing.
            if (salon.todayOpenTime == null || salon.todayCloseTime == null) return null

            val openText = open?.let { formatTime(it) }
            val closeText = close?.let { formatTime(it) }

            "$openText \u2013 $closeText".toTextValue()
        } else {
            when (val innerStatus = status.status) {
                // Every open-like state shows today's closing time, or null when the salon has no
                // close time today.
                AvailableStatus, is SalonStatus.Open, ClosingSoonStatus -> {
                    salon.todayCloseTime?.let { createArgsValue(R.string.salon_closes_at, formatTime(it)) }
                }
                is ScheduledStatus -> {
                    val openText = salon.todayOpenTime?.let {
                        createArgsValue(R.string.salon_opens_at, formatTime(it))
                    }
                    // A scheduled salon that is closed all day shows nothing, even if an opening
                    // time exists.
                    if (innerStatus.isClosedToday) null else openText
                }
                ClosedStatus, ComingSoonStatus -> null
            }
        }
    }

    /**
     * Joins the parts in this parameter order, skipping nulls. buildSalonCard fills the first
     * three slots with the address, the wait-minutes string and the hours text. The output order
     * therefore follows slot position, not the parameter names.
     */
    fun buildDetails(
        hoursText: StringText?,
        serviceTime: String?,
        waitTime: Text?,
        isCupertino: Boolean,
        serviceText: StringText?,
        salon: Salon,
        statusText: ResText?
    ): TextBuilder {
        // Each part is wrapped by createLayerGroup with this ". " separator before the parts are
        // combined.
        val separator = ". ".toTextValue()
        val salonName =
            if (isCupertino) {
                createArgsValue(R.string.salon_list_name_format, salon.salonName)
            } else {
                salon.salonName.toTextValue()
            }

        // Only the exact string "1" selects the singular resource. Any other value, including
        // "120+", uses the plural one.
        val serviceTimeText = serviceTime
            ?.let { createArgsValue(
                if (it == "1") R.string.salon_service_time_minute_format
                else R.string.salon_service_time_minutes_format, it) }

        val distance = salon.distance
            ?.let {
                // Singular is chosen only when the raw value equals 1.0. A value of 1.04 is
                // displayed as "1.0" but still takes the plural resource, because the comparison
                // uses the unrounded double.
                val resId: Int =
                    when (it.unit) {
                        DistanceUnit.KILOMETERS ->
                            if (it.value == 1.0) R.string.salon_distance_kilometer_format
                            else R.string.salon_distance_kilometers_format
                        DistanceUnit.MILES ->
                            if (it.value == 1.0) R.string.salon_distance_mile_format
                            else R.string.salon_distance_miles_format
                    }

                // distanceFormat always shows exactly one decimal: 2.0 becomes "2.0" and 3.46
                // becomes "3.5". It uses the default locale, so the decimal separator follows the
                // device.
                createArgsValue(resId, distanceFormat.format(it.value))
            }

        // Missing parts are skipped; the detailed-status text always closes the list.
        return listOfNotNull(
                salonName,
                serviceTimeText,
                hoursText,
                serviceText,
                statusText,
                waitTime,
                distance
            )
            .map { it.createLayerGroup(separator) }
            .plus(ResText(R.string.salon_no_detailed_status))
            .let { TextBuilder(*it.toTypedArray()) }
    }

    /**
     * Builds the full card state from one salon. isCheckedIn is fixed to false, and changes are
     * always animated.
     */
    fun buildSalonCard(salon: Salon, isCupertino: Boolean, usePrimary: Boolean): SalonLoadedState {
        // Holds the live wait time in minutes as text. It is discarded whenever usePrimary is set,
        // so primary cards never get a wait badge.
        val afterServiceTimeCcvText = getWaitTimeText(salon, usePrimary, false, false)
            .takeUnless { usePrimary }
        val serviceTimeBadge = afterServiceTimeCcvText?.let {
            createArgsValue(R.string.salon_closing_time_badge_text_not_shortened, it)
        }

        // The badge is flagged visible only when a non-empty wait string exists.
        val badge = ServiceBadge(serviceTimeBadge, !afterServiceTimeCcvText.isNullOrEmpty())

        // Passes true so the postal code goes on its own line.
        val addressText = formatAddress(salon.primaryAddress, true)
            ?.let { addressText ->
                addressText.toTextValue()
            }

        val hoursText = getHoursText(salon, usePrimary)
        val statusText = getStatusText(salon, usePrimary, false)
        val state = getSalonState(salon, usePrimary)

        val builder = buildDetails(
            addressText,
            afterServiceTimeCcvText,
            hoursText,
            isCupertino,
            null,
            salon,
            statusText
        )

        val nameLine = SalonNameLineState(isCupertino, salon.salonName.toTextValue(), builder)

        // Distance here uses the long-form resources from formatDistance, not the short ones built
        // inside buildDetails.
        val distanceInfo = DistanceInfo(
            addressText = addressText,
            distanceText = formatDistance(salon.distance),
            hoursText = hoursText,
            statusText = statusText,
            venueStatus = state,
            isSelected = !usePrimary && statusText != null || hoursText == null
        )

        return SalonLoadedState(
            isCheckedIn = false,
            salonNameLineState = nameLine,
            salonStatusDetailsState = distanceInfo,
            salonWaitTimeState = badge,
            shouldAnimateChanges = true
        )
    }

    /**
     * Always uses the plural long-form resource for each unit, whatever the value. Returns null
     * when there is no distance.
     */
    fun formatDistance(distance: SalonDistance?): Text? {
        return distance?.let {
            when (it.unit) {
                DistanceUnit.KILOMETERS ->
                    createArgsValue(
                        R.string.salon_distance_kilometers_long_format,
                        distanceFormat.format(it.value)
                    )
                DistanceUnit.MILES ->
                    createArgsValue(
                        R.string.salon_distance_miles_long_format,
                        distanceFormat.format(it.value)
                    )
            }
        }
    }

    companion object {
        /**
         * For lineOne "12 Main St", lineTwo "Suite 4", city "Springfield", state "IL" and postal
         * code "62701", the result is "12 Main St Suite 4, Springfield, IL" followed by "\n62701".
         * Without lineBreakOnZip, a non-breaking space joins the state and postal code, so they
         * stay on one line.
         */
        fun formatAddress(address: SalonAddress?, lineBreakOnZip: Boolean): String? =
            address?.let {
                buildString {
                    append(address.lineOne)
                    address.lineTwo
                        ?.let { " $it" }
                        .appendPart(this)

                    append(", ${address.city}")
                    append(", ${address.stateOrProvince}")
                    // The postal code goes on a new line when lineBreakOnZip is set.
                    (if (lineBreakOnZip) "\n" + address.postalCode else "\u00A0" + address.postalCode)
                        .appendPart(this)
                }
            }

        /**
         * Has three modes. With includeDuration, it gives the checked-in wait in minutes, or null
         * for Cupertino. Otherwise, when not primary, it gives the live wait in minutes. In every
         * other case it returns null.
         */
        fun getWaitTimeText(
            salon: Salon,
            usePrimary: Boolean,
            isCupertino: Boolean,
            includeDuration: Boolean
        ): String? {
            return if (includeDuration) {
                val cct =
                    salon.checkedInWaitTime
                        ?.takeIf { !it.isNegative }
                if (isCupertino || cct == null) null else cct.toMinutes().toString()
            } else if (!usePrimary) {
                val status = salon.statusAndWaitTime
                if (status == null) null
                else {
                    val durationFromWaitTime: Duration? =
                        status.waitTime
                            .takeIf { !it.isNegative }
                    val duration: Long? = durationFromWaitTime?.toMinutes()

                    when (val st = status.status) {
                        is SalonStatus.Open -> {
                            // A full wait list reports the fixed text "120+" instead of the
                            // measured duration.
                            if (st.waitTimesStatus == OpenCapacity.LIST_FULL) {
                                "120+"
                            } else {
                                duration?.toString()
                            }
                        }
                        AvailableStatus, ClosingSoonStatus -> duration?.toString()
                        is ScheduledStatus, ClosedStatus, ComingSoonStatus -> null
                    }
                }
            } else null
        }

        /**
         * Schedule mode reports VenueStatus.Error, because no live status can be trusted there.
         * Coming-soon is checked first, so it wins over that case.
         */
        fun getSalonState(salon: Salon, usePrimary: Boolean): VenueStatus {
            val status = salon.statusAndWaitTime
            return if (isComingSoonState(salon, usePrimary)) {
                VenueStatus.ComingSoon
            } else {
                if (usePrimary || status == null || isOpenWithoutLiveStatus(salon)) {
                    VenueStatus.Error
                } else {
                    when (status.status) {
                        is SalonStatus.Open, AvailableStatus -> VenueStatus.Open
                        ClosingSoonStatus -> VenueStatus.ClosingSoon
                        is ScheduledStatus -> {
                            val scheduledStatus = status.status as ScheduledStatus
                            // A scheduled salon closed for the whole day counts as Closed.
                            // Otherwise it is OpeningSoon.
                            if (scheduledStatus.isClosedToday) VenueStatus.Closed else VenueStatus.OpeningSoon
                        }
                        ClosedStatus -> VenueStatus.Closed
                        ComingSoonStatus -> VenueStatus.ComingSoon
                    }
                }
            }
        }

        /**
         * In schedule mode, the result is coming-soon if that applies. Otherwise non-Cupertino
         * cards get "hours unavailable" when either of today's times is missing, and all other
         * cases give null. In live mode, the status maps one-to-one to a label.
         */
        fun getStatusText(salon: Salon, usePrimary: Boolean, isCupertino: Boolean): ResText? {
            val status = salon.statusAndWaitTime
            return if (usePrimary || status == null || isOpenWithoutLiveStatus(salon)) {
                when {
                    isComingSoonState(salon, usePrimary) -> ResText(R.string.salon_coming_soon)
                    !isCupertino && (salon.todayOpenTime == null || salon.todayCloseTime == null) -> ResText(
                        R.string.salon_hours_unavailable
                    )
                    else -> null
                }
            } else {
                when (val st = status.status) {
                    AvailableStatus, is SalonStatus.Open -> ResText(R.string.salon_open)
                    ClosingSoonStatus -> ResText(R.string.salon_closing_soon)
                    ClosedStatus -> ResText(R.string.salon_closed)
                    ComingSoonStatus -> ResText(R.string.salon_coming_soon)
                    is ScheduledStatus -> {
                        // Mirrors getSalonState: closed today gives "closed", any other scheduled
                        // state gives "opening soon".
                        if (st.isClosedToday) ResText(R.string.salon_closed)
                        else ResText(R.string.salon_opening_soon)
                    }
                }
            }
        }

        /**
         * True when the live status is ComingSoonStatus. The salon's own isComingSoon flag counts
         * only in schedule mode, so a live status of any other kind overrides the flag.
         */
        fun isComingSoonState(salon: Salon, usePrimary: Boolean): Boolean {
            val status = salon.statusAndWaitTime
            return status?.status == ComingSoonStatus || ((usePrimary || salon.statusAndWaitTime == null || isOpenWithoutLiveStatus(salon)) && salon.isComingSoon)
        }

        /**
         * A missing wait time always counts as unavailable. On Cupertino any wait time counts as
         * available. Otherwise availability depends on the status, and an open salon is
         * unavailable only when it is not responding.
         */
        fun isStatusUnavailable(
            status: SalonStatus?,
            waitTime: String?,
            isCupertino: Boolean
        ): Boolean {
            return if (waitTime == null) {
                true
            } else if (isCupertino) {
                false
            } else {
                when (status) {
                    null -> true
                    AvailableStatus, ClosingSoonStatus -> false
                    is ScheduledStatus, ClosedStatus, ComingSoonStatus -> true
                    is SalonStatus.Open -> status.isNotResponding
                }
            }
        }

        /**
         * This is the check that switches getHoursText, getSalonState, getStatusText and
         * isComingSoonState into schedule mode.
         */
        fun isOpenWithoutLiveStatus(salon: Salon): Boolean {
            val status = salon.statusAndWaitTime?.status
            // An open salon whose wait list is not responding has no live status.
            return salon.statusAndWaitTime != null && status is SalonStatus.Open && status.isNotResponding
        }
    }

    private val hourFormatter = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH)
    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
    private val distanceFormat: NumberFormat =
        NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
}
