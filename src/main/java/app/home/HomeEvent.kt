package app.home

import android.content.Context

/**
 * What the home screen (HomeContent) sends to HomeViewModel.onEvent: taps on its cards, banners
 * and dialogs, and its lifecycle start.
 */
sealed class HomeEvent {
    /** The dialog's action button was tapped. */
    data class DialogActionClick(val action: Any) : HomeEvent()

    /** The dialog was dismissed. */
    data class DialogDismiss(val dialog: Any) : HomeEvent()

    object AddToFavoritesClick : HomeEvent()

    object CancelCheckInClick : HomeEvent()

    /** The checked-in header finished animating away. */
    object CheckedInHeaderAnimatedAway : HomeEvent()

    data class UrgentBannerClick(val banner: Any?) : HomeEvent()

    data class MapBannerClick(val banner: Any?) : HomeEvent()

    object FindASalonClick : HomeEvent()

    object ViewWaitListClick : HomeEvent()

    object CheckInClick : HomeEvent()

    /** A salon card was tapped. */
    data class SalonClick(val salon: Any?) : HomeEvent()

    object DirectionsClick : HomeEvent()

    data class HaircutReminderBannerClick(val banner: Any?) : HomeEvent()

    object CheckedInErrorCardClick : HomeEvent()

    /** The survey was closed; the value says how. */
    data class CloseSurveyClick(val survey: Any?) : HomeEvent()

    /** A card asked for an action that needs a context (share, open a link). */
    data class SendAction(val action: Any?, val context: Context) : HomeEvent()

    object OpenSheet : HomeEvent()

    /** The screen started. */
    object Start : HomeEvent()

    /** A spot in the wait list was picked. */
    data class SpotSelected(val spot: Any?) : HomeEvent()

    object Retry : HomeEvent()
}
