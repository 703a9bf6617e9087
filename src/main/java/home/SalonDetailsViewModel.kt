/*
 * Drives a salon details screen. It holds a SalonDetailsState seeded from data layer snapshots,
 * turns taps and incoming data into state copies or one-off events, and logs analytics. Check-in,
 * account, profile, urgent info and network flows are wrapped as action objects and sent through
 * actionChannel, so every update passes through handleAction on the same path as UI actions. Each
 * new internal state is run through salonTimeFormatTransformer and emitted to stateFlow. Two jobs
 * are kept: checkOutJob collects salon updates between ViewStarted and ViewStopped, and
 * favoriteJob runs favorite work and is cancelled before a new one starts.
 */
package home

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker as DefaultAnalyticsService
import app.analytics.source.FragmentScreen as ScreenEvent
import analyticsparam.analyticsParam
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.webservices.result.ScheduledStatus as ClosedStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.OpenCapacity as OnlineCheckInStatus
import com.obrolio.android.core.model.webservices.result.AvailableStatus as OpeningSoonStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ClosedStatus as UnavailableStatus
import app.data.DataLayer
import app.signup.feature.FavoriteState
import featureflags.FeatureFlagManager
import app.salon.distance.SalonFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import network.connectivity.NetworkMonitor
import di.ResultFactory
import salonstatus.AnalyticsSalonStatus
import app.support2.TaggedHolder
import app.switchmap.SalonTimeFormatTransformer
import app.store.StateHolderBase
import waittime.getWaitTime
import app.checkin8.SalonDetailsState
import app.checkin8.CheckInLoader
import app.checkin8.FavoriteSalonUpdater
import app.checkin8.SalonContactLoader
import app.checkin8.SalonDetailsLoader
import app.result.LoadingResult

class SalonDetailsViewModel(
  scope: CoroutineScope,
  actionChannel: Yc.y_2<SalonDetailsAction>,
  stateFlow: Zc.j0_2<SalonDetailsViewState>,
  eventChannel: Yc.k<SalonDetailsEvent>,
  delegates: TaggedHolder,
  featureFlagManager: FeatureFlagManager,
  listPosition: Int,
  salon: Salon,
  salonTimeFormatTransformer: SalonTimeFormatTransformer,
  internal val formatter: SalonFormatter,
  source: SalonDetailsSource,
  internal val analytics: AnalyticsService,
  internal val dataLayer: DataLayer,
  networkMonitor: NetworkMonitor
) : StateHolderBase(
 scope, 
  actionChannel, 
  stateFlow, 
  eventChannel, 
  delegates, 
  featureFlagManager) {
  /**
   * Starts as an already completed Job, so isActive is false and the first ViewStarted begins
   * collection.
   */
  private var checkOutJob: Job = Job().apply { complete() }

  /**
   * The initial state takes current values from the data layer. Important info and salon hours
   * start as LoadingResult(null), with their completed flags false until results arrive.
   */
  internal val mutableInternalState: kotlinx.coroutines.flow.MutableStateFlow<SalonDetailsState> by delegates.stateIn(SalonDetailsState(
    checkInResult = dataLayer.checkInDataLayer.getWaitList(),
    favoriteState = findFavoriteStatus(
      salon.salonNumber,
      dataLayer.accountDataLayer.getFavorites()
    ),
    importantInfoData = LoadingResult(null),
    isPendingFavorite = false,
    isSignedIn = dataLayer.accountDataLayer.isSignedIn(),
    listPosition = listPosition,
    opModsCompleted = false,
    salon = salon,
    salonHoursCompleted = false,
    salonHoursData = LoadingResult(null),
    showExpandedSalonHours = false,
    source = source,
    urgentInfo = dataLayer.urgentInfoDataLayer.getOpMods(),
    networkConnection = networkMonitor.currentStatus()
  ))

  /**
   * Also starts completed, so the isActive checks before cancel do nothing until a favorite job
   * has been launched.
   */
  private var favoriteJob: Job = Job().apply { complete() }

  init {
    // Logged once per view model, from the initial state, before any flow update arrives.
    mutableInternalState.value.trackSalonDetailsViewed()

    // Incoming data is wrapped as actions rather than written to state here, so handleAction stays
    // the single place that changes state.
    merge(
      dataLayer.checkInDataLayer.observeCheckInFlow().map { OnCheckInResultReceived(it) },
      dataLayer.accountDataLayer.getAccountState().map { FavoritesStateReceived(it) },
      dataLayer.accountDataLayer.getProfileState().map { OnProfileResultReceived(it) },
      dataLayer.urgentInfoDataLayer.getUrgentInfo().map { OnUrgentInfoReceived(it) },
      networkMonitor.networkStatus.map { NetworkConnectionChanged(it) }
    ).onEach(actionChannel::send).launchIn(scope)

    // Every internal state change is formatted and pushed to stateFlow for the view.
    mutableInternalState
      .map { salonTimeFormatTransformer.transform(it) }
      .onEach { stateFlow.emit(it) }
      .launchIn(scope)
  }

  /**
   * Builds the viewed_salon_details event. A salon with no status reports NOT_RESPONDING, and the
   * origin and source parameters both take source.value.
   */
  private fun SalonDetailsState.trackSalonDetailsViewed() {
    val distance = DefaultAnalyticsService.distanceInMiles(salon.distance)
    val favorite = favoriteState.isCurrentlyFavorited()
    val position = listPosition
    val origin = source.value
    val seenFrom = source.value
    val status = salon.statusAndWaitTime?.status?.toAnalyticsStatus() ?: AnalyticsSalonStatus.NOT_RESPONDING

    val waitTime = getWaitTime(salon)

    analytics.logEvent(
      name = "viewed_salon_details",
      params = mapOf(

        "distance" to analyticsParam(distance),
        "favorite" to analyticsParam(favorite),
        "list_position" to analyticsParam(position),
        "origin" to analyticsParam(origin),
        "source" to analyticsParam(seenFrom),
        "status" to analyticsParam(status.value),
        "wait_time" to analyticsParam(waitTime)
      )
    )
  }

  override fun handleAction(action: Any) {
    when (action) {
      // The branch taken depends on sign-in and the current favoriteState. A running favorite job
      // is cancelled first, so it cannot complete after the new choice is made.
      CheckInTapped -> {
        if (favoriteJob.isActive) {
          favoriteJob.cancel()
        }

        when {
          // display sign in page if not signed in
          !mutableInternalState.value.isSignedIn -> {
            // Remembers the request so that DestinationChanged can add the favorite once the user
            // comes back signed in.
            mutableInternalState.value = mutableInternalState.value.copy(isPendingFavorite = true)
            emitEvent(SignInRequested)
          }

          // remove salon from favorites if already favorite
          mutableInternalState.value.favoriteState == FavoriteState.FAVORITED -> emitEvent(FavoriteSalonRemoved)

          // undo a favorite that was just added
          mutableInternalState.value.favoriteState == FavoriteState.JUST_ADDED -> favoriteJob =
            launchFavoriteRemover()

          // add salon to favorites if not already favorited
          mutableInternalState.value.favoriteState == FavoriteState.NOT_FAVORITED -> favoriteJob =
            launchFavoriteAdder()
        }
      }

      RefreshCheckIn -> {
        // Details are reloaded only when a check-in result exists; otherwise the action just logs.
        if (mutableInternalState.value.checkInResult != null) {
          launchSalonDetailsLoader()
        } else {
          AppLogger.log("User does not appear to be checked in to a salon.")
        }
      }

      ShowCheckInDetailsTapped -> {
        emitEvent(CheckInDetailsShown)
      }

      CheckInConfirmed -> {
        // The screen's source is converted to its checkedInSource form before it is passed on.
        val source = mutableInternalState.value.source.checkedInSource
        emitEvent(
          ShowCheckIn(
            salon = mutableInternalState.value.salon,
            importantInfoResult = mutableInternalState.value.importantInfoData.data,
            source = source
          )
        )
      }

      is DestinationChanged -> {
        // Completes a favorite deferred by the sign-in flow, but only when returning to
        // SalonDetails with isPendingFavorite set. If sign-in succeeded, the favorite is added.
        // The flag is cleared either way, so an abandoned sign-in does not retry later. Example:
        // CheckInTapped while signed out sets the flag, OnProfileResultReceived then sets
        // isSignedIn, and this branch launches launchFavoriteAdder.
        if (action.startingPoint is StartingPoint.SalonDetails
          && mutableInternalState.value.isPendingFavorite
        ) {

          if (mutableInternalState.value.isSignedIn) {
            if (favoriteJob.isActive) {
              favoriteJob.cancel()
            }

            favoriteJob = launchFavoriteAdder()
          }

          mutableInternalState.value = mutableInternalState.value.copy(isPendingFavorite = false)
        }
      }

      ImportantInfoTapped -> {
        emitEvent(
          ShowImportantInfo(mutableInternalState.value.importantInfoData.data)
        )
      }

      is OnCheckInResultReceived ->
        mutableInternalState.value = mutableInternalState.value.copy(
          checkInResult = action.checkInResult
        )

      is FavoritesStateReceived ->
        mutableInternalState.value = mutableInternalState.value.copy(
          favoriteState = findFavoriteStatus(
            salonNumber = mutableInternalState.value.salon.salonNumber,
            favorites = action.data
          )
        )

      is NetworkConnectionChanged -> {
        mutableInternalState.value = mutableInternalState.value.copy(networkConnection = action.networkConnection)
      }

      is OnOpModsResultReceived -> {
        // opModsCompleted becomes true once the result is anything other than a LoadingResult;
        // salon hours below follow the same rule.
        mutableInternalState.value = mutableInternalState.value.copy(
          importantInfoData = action.data,
          opModsCompleted = action.data !is LoadingResult
        )
      }

      is OnSalonHoursResultReceived ->
        mutableInternalState.value = mutableInternalState.value.copy(
          salonHoursCompleted = action.data !is LoadingResult,
          salonHoursData = action.data
        )

      is OnSalonUpdateReceived -> action.salon.value?.let { result ->
        mutableInternalState.value = mutableInternalState.value.copy(salon = result)
      }

      is OnUrgentInfoReceived -> {
        mutableInternalState.value = mutableInternalState.value.copy(
          urgentInfo = action.urgentInfo
        )
      }

      is OnProfileResultReceived -> {
        // Signed-in status follows the profile: a null profile result means signed out.
        mutableInternalState.value = mutableInternalState.value.copy(
          isSignedIn = action.profileResult != null

        )
      }

      PhoneTapped -> {
        // With no phone number, no event is emitted.
        mutableInternalState.value.salon.phoneNumber?.let { phoneNumber -> emitEvent(PlacePhoneCall(phoneNumber)) }
      }

      ContactTapped -> {
        // Cancels any running favorite job, then launches launchFavoriteRemover only when the
        // salon is FAVORITED; any other state does nothing further.
        if (favoriteJob.isActive) {
          favoriteJob.cancel()
        }

        if (mutableInternalState.value.favoriteState == FavoriteState.FAVORITED) {
          favoriteJob = launchFavoriteRemover()
        }
      }

      MapTapped -> {
        // formatAddress is called with false, and a null result means no map is opened.
        val formattedAddress = mutableInternalState.value.salon.primaryAddress
          .run { formatter.formatAddress(this, false) }

        if (formattedAddress != null) {
          emitEvent(OpenMap(formattedAddress))
        }
      }

      ScreenDisplayed -> {
        analytics.logScreenView(ScreenEvent.SALON_DETAILS)
      }

      ToggleSalonHours -> {
        // The expand event fires only when going from collapsed to expanded, so this check must
        // run before the flag is flipped below.
        if (
          mutableInternalState.value.showExpandedSalonHours.not()
        ) {
          emitEvent(ExpandSalonHours)
        }

        mutableInternalState.value = mutableInternalState.value.copy(
          showExpandedSalonHours = mutableInternalState.value.showExpandedSalonHours.not()
        )
      }

      ReloadCheckIn -> launchCheckInLoader()

      is ViewStarted -> {
        // start collecting salon updates only when no collection is running
        if (!checkOutJob.isActive) {
          val salon = action.salon
          checkOutJob.cancel()
          // Each salon details update is sent back through actionChannel as OnSalonUpdateReceived.
          // There, a null value leaves the current salon unchanged.
          checkOutJob = dataLayer.getSalonDetails(salon)
            .map { OnSalonUpdateReceived(it) }
            .onEach((actionChannel as kotlinx.coroutines.channels.SendChannel<Any?>)::send)
            .launchIn(scope as CoroutineScope)
        }
      }

      is ViewStopped -> if (action.isChangingConfigurations.not()) {
        // Collection stops on a real stop but survives configuration changes. The next ViewStarted
        // then finds the job still active and does not start a second collector.
        checkOutJob.cancel()
      }
    }
  }

  /**
   * Each launcher starts its loader on the shared scope, passing this view model. Only the two
   * favorite launchers have their jobs stored, in favoriteJob.
   */
  private fun launchFavoriteAdder(): Job = (scope as CoroutineScope).launch {
    FavoriteSalonUpdater(this@SalonDetailsViewModel).update()
  }

  private fun launchFavoriteRemover(): Job = (scope as CoroutineScope).launch {
    SalonContactLoader(this@SalonDetailsViewModel).invoke()
  }

  private fun launchCheckInLoader(): Job = (scope as CoroutineScope).launch {
    CheckInLoader(this@SalonDetailsViewModel).invoke()
  }

  private fun launchSalonDetailsLoader(): Job = (scope as CoroutineScope).launch {
    SalonDetailsLoader(this@SalonDetailsViewModel).invoke()
  }

  companion object {
    /**
     * Returns the state of the first favorite whose salonNumber matches, or NOT_FAVORITED when
     * none does. For example, salon "42" with favorites [("7", FAVORITED)] yields NOT_FAVORITED.
     */
    fun findFavoriteStatus(
      salonNumber: String,
      favorites: List<FavoriteWithState>
    ): FavoriteState {
      return favorites.find {
        it.salonNumber == salonNumber
      }?.state ?: FavoriteState.NOT_FAVORITED
    }
  }
}

/**
 * Maps a salon status to its analytics value. ClosedStatus splits on isClosedToday, and an Open
 * status maps by its waitTimesStatus; for example, LIST_FULL maps to LIST_FULL.
 */
private fun SalonStatus.toAnalyticsStatus(): AnalyticsSalonStatus = when (this) {
  is ClosedStatus -> if (isClosedToday) AnalyticsSalonStatus.CLOSED_TODAY else AnalyticsSalonStatus.NOT_YET_OPEN_TODAY
  is UnavailableStatus -> AnalyticsSalonStatus.CLOSED_TODAY
  ClosingSoonStatus -> AnalyticsSalonStatus.CLOSING_COUNTDOWN
  ComingSoonStatus -> AnalyticsSalonStatus.COMING_SOON
  is SalonStatus.Open -> when (waitTimesStatus) {
    OnlineCheckInStatus.ACTIVE -> AnalyticsSalonStatus.ACTIVE_OCI
    OnlineCheckInStatus.EXCEEDS_CLOSED -> AnalyticsSalonStatus.EXCEEDS_CLOSED
    OnlineCheckInStatus.LIST_FULL -> AnalyticsSalonStatus.LIST_FULL
    OnlineCheckInStatus.NOT_RESPONDING -> AnalyticsSalonStatus.NOT_RESPONDING
  }
  OpeningSoonStatus -> AnalyticsSalonStatus.OPENING_COUNTDOWN
}
