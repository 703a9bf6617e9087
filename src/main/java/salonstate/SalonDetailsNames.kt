package salonstate

// The salon details screen's names for SalonDetailsViewModel's actions and events (package home).

typealias SalonDetailsAction = home.SalonDetailsAction

typealias SalonDetailsEvent = home.SalonDetailsEvent

/** Cancelling the check-in was confirmed in the dialog. */
typealias CancelCheckInConfirmedAction = home.RefreshCheckIn

/** Removing the favourite was confirmed in the dialog. */
typealias RemoveFavoriteConfirmedAction = home.ContactTapped

/** The views are bound: load the op mods and hours. */
typealias ViewBoundAction = home.ReloadCheckIn

/** The view was created: log the screen view. */
typealias ViewCreatedAction = home.ScreenDisplayed

typealias ViewStartedAction = home.ViewStarted

typealias ViewStoppedAction = home.ViewStopped

typealias DialPhoneEvent = home.PlacePhoneCall

typealias FocusSalonHoursEvent = home.ExpandSalonHours

typealias NavigateToCheckInEvent = home.ShowCheckIn

typealias NavigateToContextualSignUpEvent = home.SignInRequested

typealias NavigateToOpModsErrorEvent = home.ShowImportantInfo

typealias OpenMapEvent = home.OpenMap

typealias ShowCancelCheckInConfirmationEvent = home.CheckInDetailsShown

typealias ShowCancelCheckInFailureEvent = home.CancelCheckInFailed

typealias ShowFavoritesFailureEvent = home.ShowFavoriteError

typealias ShowRemoveFavoriteConfirmationEvent = home.FavoriteSalonRemoved

typealias ShowSnackbarEvent = home.CheckInCancelled

/** The salon details' wait time slot when there is none to show. */
typealias WaitTimeUnavailable = app.checkin8.DefaultWaitTimeState

/** A wait time to show: its label and its value. */
data class WaitTimeAvailable(
    val label: com.obrolio.android.core.ui.util.Text,
    val value: com.obrolio.android.core.ui.util.Text,
) : app.waittime.WaitTimeState()
