/*
 * Chooses the two-line status message shown for a salon, given whether the user is checked in
 * there and the current check-in result. Checks run in a fixed order: coming soon first, then a
 * check-in that does not match this salon, then the salon's reported status and, for open salons,
 * its wait-list capacity. Each branch returns string resources. Only an open salon with an active
 * wait list and no check-in result yields null, meaning no message.
 */
package app.switchmap

import app.checkin5.CheckInResult
import com.obrolio.android.core.model.webservices.result.OpenCapacity.ACTIVE
import com.obrolio.android.core.model.webservices.result.OpenCapacity.EXCEEDS_CLOSED
import com.obrolio.android.core.model.webservices.result.OpenCapacity.LIST_FULL
import com.obrolio.android.core.model.webservices.result.OpenCapacity.NOT_RESPONDING
import app.home.model2.TextPair
import app.salon.distance.SalonFormatter
import app.text.extensions.createArgsValue
import com.obrolio.android.R
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosedStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ScheduledStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.ResText
import java.time.format.DateTimeFormatter
import java.util.Locale

class CheckInUnavailableTransformer(
  private val salonTransformerHelper: SalonFormatter,
) {
  /**
   * Neither pattern puts a space before the AM/PM marker, so times read like "9:30AM" or "9AM".
   */
  private val timeWithMinutesFormatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
  private val hourOnlyFormatter = DateTimeFormatter.ofPattern("ha", Locale.ENGLISH)

  /**
   * @param checkedIn True if the salon is checked into, false otherwise.
   */
  fun buildStatusText(salon: Salon, checkedIn: Boolean, checkInResult: CheckInResult?): TextPair? =
    when {
      // Takes priority over every other case, including a check-in at a different salon.
      SalonFormatter.isComingSoonState(salon, checkedIn) -> TextPair(
        line1 = ResText(R.string.home_salon_is_coming_soon_line1),
        line2 = ResText(R.string.home_salon_is_coming_soon_line2_v3),
      )
      // Reached when the caller says checked in but the result names another salon. If the result
      // or its salon is null, the safe call yields null, which also differs from a non-null salon
      // number.
      checkedIn && salon.salonNumber != checkInResult?.salon?.salonNumber -> TextPair(
        line1 = ResText(R.string.home_something_went_wrong_line1),
        line2 = ResText(R.string.home_something_went_wrong_line2_v3),
      )
      else -> when (val status = salon.statusAndWaitTime?.status) {
        // A salon with no status data gets the same error text as a mismatched check-in.
        null -> TextPair(
          line1 = ResText(R.string.home_something_went_wrong_line1),
          line2 = ResText(R.string.home_something_went_wrong_line2_v3),
        )
        ComingSoonStatus -> TextPair(
          line1 = ResText(R.string.home_salon_is_coming_soon_line1),
          line2 = ResText(R.string.home_salon_is_coming_soon_line2_v3),
        )
        is ScheduledStatus -> when {
          // A salon closed all day reads as unavailable. Otherwise line two names today's opening
          // time, and it falls back to the unavailable text when that time is null.
          status.isClosedToday -> TextPair(
            line1 = ResText(R.string.home_salon_unavailable_line1_v17),
            line2 = ResText(R.string.home_salon_unavailable_line2_v17),
          )
          else -> TextPair(
            line1 = ResText(R.string.home_closed_opening_today_line1_v15),
            line2 = salon.todayOpenTime?.let {
              val formatter = when {
                // Whole hours drop the minutes: an opening at 10:00 gives "10AM", while 10:15
                // gives "10:15AM".
                it.minute == 0 -> hourOnlyFormatter
                else -> timeWithMinutesFormatter
              }
              createArgsValue(R.string.home_closed_opening_today_line2_v15, formatter.format(it))
            } ?: ResText(R.string.home_salon_unavailable_line2_v17),
          )
        }
        ClosedStatus -> TextPair(
          line1 = ResText(R.string.home_salon_closed_line1_v3),
          line2 = ResText(R.string.home_salon_closed_line2_v3),
        )
        ClosingSoonStatus -> TextPair(
          line1 = ResText(R.string.home_closing_soon_line1_v3),
          line2 = ResText(R.string.home_closing_soon_line2_v3),
        )
        is SalonStatus.Open -> when (status.waitTimesStatus) {
          // An active wait list gives no message when there is no check-in result. With any result
          // it shows the no-wait-times text.
          ACTIVE -> when (checkInResult) {
            null -> null
            else -> TextPair(
              line1 = ResText(R.string.home_no_wait_times_line1_v24),
              line2 = ResText(R.string.home_no_wait_times_line2_v24),
            )
          }
          // A full list and a list that exceeds closing both reuse the closing-soon text.
          EXCEEDS_CLOSED, LIST_FULL -> TextPair(
            line1 = ResText(R.string.home_closing_soon_line1_v3),
            line2 = ResText(R.string.home_closing_soon_line2_v3),
          )
          // A wait list that is not responding is shown with the error text.
          NOT_RESPONDING -> TextPair(
            line1 = ResText(R.string.home_something_went_wrong_line1),
            line2 = ResText(R.string.home_something_went_wrong_line2_v3),
          )
        }
        AvailableStatus -> when {
          // Without a check-in state the user is offered the tap-to-check-in text; once any
          // check-in state exists, the no-wait-times text is shown instead.
          checkInResult?.checkInState == null -> TextPair(
            line1 = ResText(R.string.home_tap_to_checkin_line1_v3),
            line2 = ResText(R.string.home_tap_to_checkin_line2_v3),
          )
          else -> TextPair(
            line1 = ResText(R.string.home_no_wait_times_line1_v24),
            line2 = ResText(R.string.home_no_wait_times_line2_v24),
          )
        }
      }
    }
}
