package app.checkin.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.analytics.source.CheckedInSalonSource
import app.analytics.source.NearbySalonSource
import app.analytics.source.RecentCheckedInSource
import app.analytics.source.RecentSalonSource
import app.checkin.VisitHistory
import app.checkin6.HaircutReminderBannerItem
import app.checkin6.HomeItem
import app.checkin6.LoadedState
import app.checkin6.LoadingItem
import app.checkin6.MapCardWelcomeItem
import app.checkin6.NonEmpty
import app.checkin6.OfflineCheckedInBanner
import app.checkin6.OfflineNotCheckedInBanner
import app.checkin6.RateAppBanner
import app.checkin6.RateAppFeedbackBanner
import app.checkin6.SecondaryCheckedInSalonCard
import app.checkin6.SecondarySalonsHeader
import app.checkin6.WaitListState
import app.checkin6.WaitState
import app.checkin6.WaitTimeState
import app.messagebanner.MessageBannerState
import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStateKind
import app.checkin6.TaldaviaBannerItem
import app.checkin8.CheckInError
import app.checkin8.HomeState
import app.dialog.ConfirmationDialogBase
import app.dialogs.AddFavoriteError
import app.dialogs.CancelCheckIn
import app.dialogs.CancelCheckInError
import app.dialogs.ReadyNextError
import app.dialogs.RemoveFavoriteError
import app.loading.DistanceInfo
import app.loading.SalonNameLineState
import app.loading.VenueStatus
import app.result.LoadingResult
import app.security.UiSupport
import app.signup.feature.CheckedInSalon
import app.signup.feature.Nearby
import app.signup.feature.RecentlyCheckedIn
import app.signup.feature.UrgentInfo
import app.text.StringText
import app.urgentinfo.toBanners
import com.obrolio.android.R
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonStatus
import home.SpotSource
import homeitems.AddToFavoritesAction
import homeitems.CancelCheckInAction
import homeitems.DirectionsAction
import homeitems.HaircutReminderAction
import homeitems.ImportantInformationAction
import homeitems.PhoneNumberAction
import java.time.Duration
import network.connectivity.NetworkConnection

/** The home screen's view state: the rows of its list and the dialog it waits on. */
typealias HomeViewState = CheckInScreenState

/** HomeItemRenderer's names for the salon cards' click actions. */
typealias SalonClickAction = SalonDetailsAction
typealias SalonItemAction = SalonResultAction

object HomeDimens {
    /** Space on either side of each row of the home list. */
    val itemPadding = PaddingValues(horizontal = 16.dp)
}

/** Signed out: the light background. The notice is the survey banner at the bottom, if any. */
open class SignedOutHomeViewState(
    private val steps: List<HomeItem>,
    private val dialog: ConfirmationDialogBase?,
    private val notice: UiSupport? = null,
) : CheckInScreenState() {
    override fun getDescriptor(): ConfirmationDialogBase? = dialog

    override fun getSpotSource(): SpotSource? = null

    override fun getSteps(): List<HomeItem> = steps

    override fun getNotice(): UiSupport? = notice
}

/** Signed in: the blue background. */
class SignedInHomeViewState(steps: List<HomeItem>, dialog: ConfirmationDialogBase?, notice: UiSupport?) : SignedOutHomeViewState(steps, dialog, notice)

/** Checked in: the blue background, and the header moves down. */
class CheckedInState(steps: List<HomeItem>, dialog: ConfirmationDialogBase?, notice: UiSupport?) : SignedOutHomeViewState(steps, dialog, notice)

/**
 * The home screen as [state] shows it: the header with the home animation (not checked in), an
 * offline notice, the first urgent notice, the checked-in salon with its actions or the recent salon
 * with the nearby ones (or a find-a-salon card), and the haircut reminder banner for a customer
 * who has checked in before and set none.
 */
fun homeViewState(state: HomeState): HomeViewState {
    val checkIn = state.checkInResult
    val rows = ArrayList<HomeItem>()
    if (checkIn == null) rows += NonEmpty(state.qualaLioState, ResText(R.string.home_header_title))
    if (state.networkConnection != NetworkConnection.CONNECTED) {
        rows += if (checkIn != null) OfflineCheckedInBanner.instance else OfflineNotCheckedInBanner.instance
    }
    // Every urgent banner has the one label (UrgentBanner.label), so the list holds one: the first.
    rows += state.urgentInfo.filterIsInstance<UrgentInfo>().toBanners().take(1)
    val isFavorite = { salon: Salon -> state.favoritesList.any { (it as? FavoriteWithState)?.salonNumber == salon.salonNumber } }
    when (val salons = state.homeSalons.data) {
        is CheckedInSalon -> {
            val salon = salons.checkedInSalon
            val actions = listOfNotNull(
                CancelCheckInAction, DirectionsAction, HaircutReminderAction, AddToFavoritesAction,
                salons.opMods?.let { ImportantInformationAction },
                salon.phoneNumber?.let { PhoneNumberAction(StringText(it)) },
            )
            if (checkIn != null && checkIn.checkInState != CheckInStateKind.HAIRCUT) rows += InLineItem
            rows += SecondaryCheckedInSalonCard(salons.opMods, salon, actions, nameLine(salon, isFavorite(salon)), details(salon, checkIn?.estimatedWait), CheckedInSalonSource)
        }
        is RecentlyCheckedIn -> {
            val salon = salons.recentSalon
            rows += LoadedState(RecentCheckedInSource, RecentSalonSource, null, null, 0, salon, null, nameLine(salon, isFavorite(salon)), details(salon), null)
            nearby(rows, salons.nearbySalons, isFavorite)
        }
        is Nearby -> {
            rows += MapCardWelcomeItem.instance
            nearby(rows, salons.nearbySalons, isFavorite)
        }
        else -> rows += if (state.homeSalons is LoadingResult) LoadingItem(0) else MapCardWelcomeItem.instance
    }
    // The sweepstakes banner, while the sweepstakes runs; a tap opens its gate.
    state.taldaviaData?.let { rows += TaldaviaBannerItem(it.bannerState) }
    if (state.checkInCount != VisitHistory.NEVER_CHECKED_IN && state.nextHaircutReminder == null) {
        rows += HaircutReminderBannerItem.INSTANCE
    }
    val dialog = when (state.alert) {
        CheckInError.CANCEL_CHECK_IN -> CancelCheckIn.INSTANCE
        CheckInError.CANCEL_CHECK_IN_ERROR -> CancelCheckInError.INSTANCE
        CheckInError.ADD_FAVORITE_ERROR -> AddFavoriteError.INSTANCE
        CheckInError.REMOVE_FAVORITE_ERROR -> RemoveFavoriteError.INSTANCE
        CheckInError.READY_NEXT_ERROR -> ReadyNextError.INSTANCE
        null -> null
    }
    // The rate-app survey, or its feedback follow-up after a no (the order of
    // CheckInStateTransformer.mapCheckInState).
    val notice = when {
        state.showRateAppFeedbackSurvey -> RateAppFeedbackBanner.instance
        state.showRateAppSurvey -> RateAppBanner.instance
        else -> null
    }
    return when {
        checkIn != null -> CheckedInState(rows, dialog, notice)
        state.isSignedIn -> SignedInHomeViewState(rows, dialog, notice)
        else -> SignedOutHomeViewState(rows, dialog, notice)
    }
}

private fun nearby(rows: ArrayList<HomeItem>, salons: List<Salon>, isFavorite: (Salon) -> Boolean) {
    if (salons.isEmpty()) return
    rows += SecondarySalonsHeader.instance
    salons.forEachIndexed { index, salon ->
        rows += LoadedState(RecentCheckedInSource, NearbySalonSource, null, null, index + 1, salon, null, nameLine(salon, isFavorite(salon)), details(salon), null)
    }
}

/** The guest waiting in line (CheckedInErrorCard): it offers the wait list. */
private object InLineItem : WaitTimeState() {
    override fun banner(): UiSupport? = null
    override fun action(): MessageBannerState? = null
    override fun isDismissible() = false
    override fun state(): WaitState? = null
    override fun isLoading() = false
    override fun isEnabled() = true
    override fun statusTag() = WaitListState(emptyList(), showViewWaitlistButton = true)
    override fun secondaryAction(): MessageBannerState? = null
}

private fun nameLine(salon: Salon, isFavorite: Boolean) = SalonNameLineState(isFavorite, StringText(salon.salonName), null)

/** The salon's address, and its wait while open: the checked-in guest's own [estimate] where given. */
private fun details(salon: Salon, estimate: Duration? = null): DistanceInfo {
    val address = salon.primaryAddress?.let { "${it.lineOne}, ${it.city}, ${it.stateOrProvince} ${it.postalCode}" }
    val status = salon.statusAndWaitTime
    val wait = if (status?.status is SalonStatus.Open) StringText("${(estimate ?: status.waitTime).toMinutes()} min") else null
    return DistanceInfo(address?.let(::StringText), salon.proximity?.let(::StringText), null, wait, if (wait != null) VenueStatus.Open else VenueStatus.Closed, false)
}
