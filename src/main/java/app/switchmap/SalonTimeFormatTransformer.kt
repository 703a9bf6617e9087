/*
 * Builds the salon details screen model from the view model's raw state in one pass. It derives
 * address, hours rows, status colour, name, wait-time and important-information values from the
 * salon, its check-in, the loaded hours and op mods, and the network state. These values are then
 * passed positionally into SalonDetailsState2. The loading flags for hours and op mods decide
 * whether skeletons show, and the two-line status message is delegated to
 * CheckInUnavailableTransformer.
 */
package app.switchmap

import android.content.res.Resources
import app.checkin6.WaitTimeUnavailable
import app.checkin8.DefaultWaitTimeState
import app.checkin8.SalonDetailsState
import app.checkin8.SalonDetailsState2
import app.home.model.ClosedHours
import app.home.model.OpenHours
import app.home.model.SalonHoursResult
import app.home.model2.SalonHoursRow
import app.parcel.AvailableState
import app.parcel.DisplayData
import app.parcel.HiddenState
import app.parcel.ParcelState
import app.parcel.UnavailableState
import app.result.ErrorResult
import app.salon.distance.SalonFormatter
import app.signup.feature.FavoriteState
import app.text.AppUtils
import app.text.StringText
import com.obrolio.android.R
import com.obrolio.android.core.model.checkinstatus.CheckInState
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosedStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.OpenCapacity
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ScheduledStatus
import com.obrolio.android.core.ui.util.ResText
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import network.connectivity.NetworkConnection

class SalonTimeFormatTransformer(
  private val checkInUnavailableTransformer: CheckInUnavailableTransformer,
  private val opModsTransformer: Any?,
  private val resources: Resources,
  private val salonTransformerHelper: SalonFormatter,
) {
  /**
   * Locale.ENGLISH fixes the AM and PM marker text whatever the device language.
   */
  val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
  val hourFormatter = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH)

  /** The salon details screen's state, built from the view model's internal state. */
  internal fun transform(state: SalonDetailsState): SalonDetailsState2 {
    val salon = state.salon
    val checkIn = state.checkInResult
    // True when the current check-in's salon number matches this salon's, so a check-in at another
    // salon leaves it false.
    val isCheckedIn = checkIn?.salon?.salonNumber == salon.salonNumber
    // Any WaitTimeUnavailable entry in the urgent info marks wait times unavailable for this
    // screen.
    val waitTimesUnavailable = state.urgentInfo.any { it is WaitTimeUnavailable }
    // Skeletons show until both the op mods and the hours have loaded.
    val displaySkeleton = !(state.opModsCompleted && state.salonHoursCompleted)
    val address = SalonFormatter.formatAddress(salon.primaryAddress, false)
    val proximity = salon.proximity
    // The skeleton case comes first, so the placeholder text shows while loading even if the
    // address is known. After loading, a missing address gives no text, and the proximity, when
    // present, is added to the formatted address.
    val addressText = when {
      displaySkeleton -> ResText(2131952383)
      address == null -> null
      proximity != null -> AppUtils.createArgsValue(2131952369, address, proximity)
      else -> AppUtils.createArgsValue(2131952368, address)
    }
    val isComingSoon = SalonFormatter.isComingSoonState(salon, false)
    // The data must be a SalonHoursResult or null; null gives an empty row list, and any other
    // type makes the cast throw. An open day reads like "9 AM – 5:30 PM", and every other day uses
    // one fixed string.
    val hoursRows = (state.salonHoursData.data as SalonHoursResult?)?.salonHoursList.orEmpty().map { day ->
      val hours = when (val dayHours = day.todayHours) {
        is OpenHours -> "${formatTime(dayHours.openTime)} \u2013 ${formatTime(dayHours.closeTime)}"
        else -> resources.getString(2131952362)
      }
      // Any special-hours reason adds a label, with a separate label for "Holiday". The title is
      // kept only for holidays, so a day with another reason gets the non-holiday label and no
      // title.
      val reason = day.specialHoursReason
      SalonHoursRow(
        day.dayOfWeek,
        hours,
        reason?.let { if (it == "Holiday") ResText(2131952397) else ResText(2131952400) },
        if (reason == "Holiday") day.specialHoursTitle else null,
      )
    }
    // The formatter's summary wins; the first day's hours are used only when it gives none.
    val openCloseTimeText = salonTransformerHelper.getHoursText(salon, false)
      ?: hoursRows.firstOrNull()?.let { AppUtils.toTextValue(it.hours) }
    val statusText = SalonFormatter.getStatusText(salon, false, false)
    val status = salon.statusAndWaitTime?.status
    // Coming soon, then wait times being unavailable or a missing status, take precedence over the
    // status itself. After the null check, the inner when covers each status type. Closing soon
    // shares the coming-soon colour, while closed, coming-soon and closed-today scheduled salons
    // share one colour.
    val statusColor = when {
      isComingSoon -> 2131035130
      waitTimesUnavailable || status == null -> 2131034315
      else -> when (status) {
        AvailableStatus, is SalonStatus.Open -> 2131035100
        ClosingSoonStatus -> 2131035130
        is ScheduledStatus -> if (status.isClosedToday) 2131035128 else 2131035131
        ClosedStatus, ComingSoonStatus -> 2131035128
      }
    }
    val favoriteState = state.favoriteState
    val salonName = salon.salonName
    // Favorited, favoriting and just-added states wrap the name in a format string; every other
    // state shows the bare name.
    val nameText = if (favoriteState == FavoriteState.FAVORITED || favoriteState == FavoriteState.FAVORITING ||
      favoriteState == FavoriteState.JUST_ADDED
    ) {
      AppUtils.createArgsValue(2131952395, salonName)
    } else {
      AppUtils.toTextValue(salonName)
    }
    val waitText = SalonFormatter.getWaitTimeText(salon, false, false, isCheckedIn)
    // No wait to show without wait text or while an open salon's wait list does not respond.
    val isCheckInBlocked = waitText == null ||
      (status is SalonStatus.Open && status.waitTimesStatus == OpenCapacity.NOT_RESPONDING)
    // A wait time shows only for a salon that is not coming soon and not blocked, while the
    // network is connected. The label differs when the user is checked in here.
    val waitTimeState = if (!isComingSoon && !isCheckInBlocked && waitText != null &&
      state.networkConnection == NetworkConnection.CONNECTED
    ) {
      salonstate.WaitTimeAvailable(
        if (isCheckedIn) ResText(2131951990) else ResText(2131951944),
        AppUtils.createArgsValue(2131952412, waitText),
      )
    } else {
      // Otherwise the default state records whether wait times were flagged unavailable.
      DefaultWaitTimeState(waitTimesUnavailable)
    }
    // Arguments are positional, so their order must follow SalonDetailsState2's constructor. The
    // flag after the status text is true for an ARRIVED or HAIRCUT check-in, whichever salon that
    // check-in names. A later flag is set when there is no hours text or the status is
    // ClosedStatus. The next is set when wait times are unavailable or status text is missing,
    // provided hours text exists and the salon is not coming soon.
    return SalonDetailsState2(
      address,
      addressText,
      checkInUnavailableTransformer.buildStatusText(salon, isCheckedIn, checkIn),
      checkIn?.checkInState == CheckInState.ARRIVED || checkIn?.checkInState == CheckInState.HAIRCUT,
      displaySkeleton,
      hoursRows.isNotEmpty(),
      favoriteState,
      openCloseTimeText == null || status == ClosedStatus,
      (waitTimesUnavailable || statusText == null) && openCloseTimeText != null && !isComingSoon,
      opModsState(state),
      isCheckedIn,
      isComingSoon,
      waitTimesUnavailable,
      openCloseTimeText,
      salon.phoneNumber,
      salon.phoneNumber?.let { AppUtils.createArgsValue(2131952377, it) },
      proximity,
      hoursRows,
      salonName,
      nameText,
      statusText,
      statusColor,
      state.showExpandedSalonHours,
      waitTimeState,
    )
  }

  /** Whole hours as "9 AM", others as "9:05 AM". */
  private fun formatTime(time: LocalTime): String =
    if (time.minute == 0) hourFormatter.format(time) else timeFormatter.format(time)

  /** The important-information row: hidden while loading or without op mods, unavailable on error. */
  private fun opModsState(state: SalonDetailsState): ParcelState {
    val result = state.importantInfoData
    // The data must be an OpModsResult or null; any other type makes the cast throw.
    val opMods = result.data as OpModsResult?
    return when {
      // A non-empty op mod list is shown even when the result is also an error result, because
      // this branch is checked first.
      opMods != null && opMods.opModList.isNotEmpty() -> {
        // Shows the first critical op mod, else the first in the list. With a non-critical A
        // followed by a critical B, B is shown with the critical colour.
        val first = opMods.opModList.firstOrNull { it.isCritical } ?: opMods.opModList.first()
        AvailableState(
          ResText(R.string.important_info_title),
          opMods,
          DisplayData(StringText(first.name), if (first.isCritical) 2131035130 else 2131034315),
        )
      }
      // An error with no op mods shows the unavailable row; any other result without op mods hides
      // the row.
      result is ErrorResult -> UnavailableState
      else -> HiddenState
    }
  }

  companion object
}
