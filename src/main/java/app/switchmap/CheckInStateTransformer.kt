/*
 * Derives home-screen display choices from a HomeState through functions in the companion object,
 * so they can be called without an instance. Each one is a lookup or a first-match priority check
 * over fields of that state. The instance keeps the injected collaborators but adds no behaviour
 * of its own.
 */
package app.switchmap

import app.transformer.ActiveVendorsReader
import callbacks.CheckInTransformerHolder
import app.checkin8.CheckInError
import app.checkin8.HomeState
import app.checkin6.HaircutReminderBanner
import app.checkin6.HaircutReminderNegativeFeedback
import app.checkin6.HaircutReminderPositiveFeedback
import app.checkin6.RateAppBanner
import app.checkin6.RateAppFeedbackBanner
import app.dialogs.AddFavoriteError
import app.dialogs.CancelCheckIn
import app.dialogs.CancelCheckInError
import app.dialog.ConfirmationDialogBase
import app.dialogs.ReadyNextError
import app.dialogs.RemoveFavoriteError
import app.media.MediaHelper
import app.parcel.ResourceHolder
import app.salon.distance.SalonFormatter
import banner.BannerDetails
import app.signup.feature.FavoriteState
import com.obrolio.android.core.model.home.UrgentBannerType
import com.obrolio.android.core.model.webservices.result.Salon
import featureflags.FeatureFlagManager

class CheckInStateTransformer(
  arrivalWaitListTransformer: CheckInTransformerHolder,
  private val checkInUnavailableTransformer: CheckInUnavailableTransformer,
  private val featureFlagManager: FeatureFlagManager,
  haircutReminderTransformerHelper: ActiveVendorsReader,
  private val opModsTransformer: MediaHelper,
  private val salonTransformerHelper: SalonFormatter,
  private val typefaceHelper: ResourceHolder,
) {
  companion object {
    /**
     * True as soon as any urgent-info entry has the wait-times-unavailable type; an empty list
     * gives false.
     */
    fun hasWaitTimesUnavailable(homeViewState: HomeState) = homeViewState.urgentInfo.any { it.type == UrgentBannerType.WAIT_TIMES_UNAVAILABLE }

    fun findFavoriteState(homeViewState: HomeState, salon: Salon): FavoriteState {
      // Uses the first favorite with the same salon number and treats a salon absent from the list
      // as NOT_FAVORITED.
      return homeViewState.favoritesList
        .find { it.salonNumber == salon.salonNumber }
        ?.state
        ?: FavoriteState.NOT_FAVORITED
    }

    /**
     * Branches are checked top to bottom and the first true flag wins. With both the rate-app and
     * haircut-reminder flags set, only the rate-app banner is returned. When no flag is set, null
     * means no banner.
     */
    fun mapCheckInState(homeViewState: HomeState): BannerDetails? = when {
      homeViewState.showRateAppFeedbackSurvey -> RateAppFeedbackBanner.instance
      homeViewState.showRateAppSurvey -> RateAppBanner.instance
      // Order matters when showing these two:
      homeViewState.showHaircutReminderFeedbackNegativeSurvey -> HaircutReminderNegativeFeedback.instance
      homeViewState.showHaircutReminderFeedbackPositiveSurvey -> HaircutReminderPositiveFeedback.instance
      homeViewState.showHaircutReminderSurvey -> HaircutReminderBanner.instance
      else -> null
    }

    /**
     * Only these five alerts map to a dialog singleton; any other alert value gives null.
     */
    fun HomeState.toDisplayType(): ConfirmationDialogBase? = when (alert) {
      CheckInError.ADD_FAVORITE_ERROR -> AddFavoriteError.INSTANCE
      CheckInError.CANCEL_CHECK_IN -> CancelCheckIn.INSTANCE
      CheckInError.CANCEL_CHECK_IN_ERROR -> CancelCheckInError.INSTANCE
      CheckInError.READY_NEXT_ERROR -> ReadyNextError.INSTANCE
      CheckInError.REMOVE_FAVORITE_ERROR -> RemoveFavoriteError.INSTANCE
      else -> null
    }
  }
}
