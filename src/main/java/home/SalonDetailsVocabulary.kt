package home

import app.checkin5.CheckInResult
import app.checkin6.UrgentBanner
import app.result.DataResult
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import network.connectivity.NetworkConnection

// What the salon details screen and its sources send to SalonDetailsViewModel.handleAction, and
// the one-off events it sends back.

/** Input to SalonDetailsViewModel. */
sealed class SalonDetailsAction

/** The favourite button was tapped: add, undo a fresh add, or ask before removing; signed out, sign in first. */
object CheckInTapped : SalonDetailsAction()

/** Cancelling the check-in was confirmed. */
object RefreshCheckIn : SalonDetailsAction()

/** Cancel check-in was tapped: ask first. */
object ShowCheckInDetailsTapped : SalonDetailsAction()

/** Check in was tapped. */
object CheckInConfirmed : SalonDetailsAction()

/** The app navigated; a favourite asked for before signing in is finished on the way back. */
data class DestinationChanged(val startingPoint: StartingPoint?) : SalonDetailsAction()

/** The important information was tapped. */
object ImportantInfoTapped : SalonDetailsAction()

data class OnCheckInResultReceived(val checkInResult: CheckInResult?) : SalonDetailsAction()

data class FavoritesStateReceived(val data: List<FavoriteWithState>) : SalonDetailsAction()

data class NetworkConnectionChanged(val networkConnection: NetworkConnection) : SalonDetailsAction()

data class OnOpModsResultReceived(val data: DataResult<*>) : SalonDetailsAction()

data class OnSalonHoursResultReceived(val data: DataResult<*>) : SalonDetailsAction()

/** The salon with fresh status and wait time (value is null until it loads). */
data class SalonUpdate(val value: Salon?)

data class OnSalonUpdateReceived(val salon: SalonUpdate) : SalonDetailsAction()

data class OnUrgentInfoReceived(val urgentInfo: List<UrgentBanner>) : SalonDetailsAction()

data class OnProfileResultReceived(val profileResult: Any?) : SalonDetailsAction()

/** The phone number was tapped. */
object PhoneTapped : SalonDetailsAction()

/** Removing the favourite was confirmed. */
object ContactTapped : SalonDetailsAction()

/** The address was tapped. */
object MapTapped : SalonDetailsAction()

/** The screen was created: log the screen view. */
object ScreenDisplayed : SalonDetailsAction()

/** The hours were tapped: expand or collapse them. */
object ToggleSalonHours : SalonDetailsAction()

/** The screen's views are bound: load the check-in. */
object ReloadCheckIn : SalonDetailsAction()

/** The screen started: follow the salon's updates. */
data class ViewStarted(val salon: Salon) : SalonDetailsAction()

/** The screen stopped; a configuration change keeps following the salon. */
data class ViewStopped(val isChangingConfigurations: Boolean) : SalonDetailsAction()

/** One-off event from SalonDetailsViewModel. */
sealed class SalonDetailsEvent

/** Sign in first (to add the favourite). */
object SignInRequested : SalonDetailsEvent()

/** Ask before removing the favourite. */
object FavoriteSalonRemoved : SalonDetailsEvent()

/** Ask before cancelling the check-in. */
object CheckInDetailsShown : SalonDetailsEvent()

/** Go to check-in at the salon. */
data class ShowCheckIn(
    val salon: Salon,
    val importantInfoResult: Any?,
    val source: CheckedInSource,
) : SalonDetailsEvent() {
    val salonNumber: String get() = salon.salonNumber

    val salonName: String get() = salon.salonName

    val checkedInSource: CheckedInSource get() = source
}

/** Show the important information. */
data class ShowImportantInfo(val result: Any?) : SalonDetailsEvent()

/** Open the dialer with the number. */
data class PlacePhoneCall(val number: String) : SalonDetailsEvent()

/** Open a map at the address. */
data class OpenMap(val address: String) : SalonDetailsEvent()

/** The hours were expanded: move accessibility focus to them. */
object ExpandSalonHours : SalonDetailsEvent()

/** The check-in was cancelled: show the snackbar. */
object CheckInCancelled : SalonDetailsEvent()

/** Adding or removing the favourite failed. */
data class ShowFavoriteError(val message: com.obrolio.android.core.ui.util.Text) : SalonDetailsEvent()

/** Cancelling the check-in failed. */
object CancelCheckInFailed : SalonDetailsEvent()
