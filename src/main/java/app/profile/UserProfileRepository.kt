/*
 * Keeps the signed-in user's profile and favourite salons in state flows, seeded from the profile
 * stored in tokenPreferences, and exposes them to callers as flows and getters. Web-service
 * results from association, token refresh and feedback pass through handleProfileResult or
 * setProfile, which persist the profile, publish it and rebuild the favourites while keeping each
 * salon's existing entry. Favourite edits first write favoritesState with a FAVORITING or
 * UNFAVORITING marker, then go through saveFavorites, which cancels any earlier save before
 * starting its own. A pipeline built in init combines favourites, last sync time, locale, location
 * and connectivity and reacts to each change inside coroutineScope.
 */
package app.profile

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.dialog.DialogDispatcher
import app.home.model.AssociateResult
import app.home.model.NotificationCategory
import app.home.model.ProfileResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.home.state.MutableStateHolder
import app.home.state.SharedFlowCollector
import app.home.state.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import app.home.state.StateFlows
import app.location.LocationResolver
import app.network.ApiService
import preferences.ObroLioPreferences
import preferences.SettingsState
import app.result.DataResult
import app.result.FailureResult
import app.result.LoadingResult
import app.result.Result
import app.result.Success
import app.result3.LookupStatus
import app.signin2.SuspendingCollector
import app.signup.feature.FavoriteState
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.preferences.profile.Address
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.profile.UserFavorite
import com.obrolio.android.core.model.preferences.profile.UserPreferences
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.data.repository.account.InvalidEmailError
import com.lansano.otpublishers.headless.Internal.Helper.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider
import mappers.toUserProfileDto
import network.connectivity.NetworkConnection
import network.connectivity.NetworkMonitor
import com.obrolio.android.core.model.preferences.profile.UserPreference as NotificationPreference
import push.notifications.NotificationsDataLayer
import receivers.LocaleService
import app.data.contract.EnsureDataLayer
import app.data.contract.AccountDataLayer
import sorting.OrderComparator
import java.util.concurrent.ConcurrentHashMap

/**
 * Parameters without val (dispatchers, locale, location and network sources) are used only to
 * build coroutineScope and the init pipeline; the others are kept as fields.
 */
public class UserProfileRepository(
    obroLioDispatchers: DispatcherProvider,
    localeService: LocaleService,
    locationService: LocationResolver,
    private val analyticsService: AnalyticsService,
    private val obroLioPreferences: ObroLioPreferences,
    internal val notificationsDataLayer: NotificationsDataLayer,
    private val tokenPreferences: SettingsState,
    private val ensureDataLayer: EnsureDataLayer,
    internal val webServicesDataLayer: ApiService,
    private val accountTransformer: b_2,
    internal val systemMessagingService: DialogDispatcher,
    networkService: NetworkMonitor,
) : AccountDataLayer {
    /**
     * SupervisorJob keeps one failing child, such as a save or opt-in job, from cancelling the
     * scope and with it the init pipeline; all of this work runs on the io dispatcher.
     */
    internal val coroutineScope = CoroutineScope(
        SupervisorJob() + obroLioDispatchers.io
    )

    /**
     * Exposed as loadingFlow; it starts as a loading result that holds no data.
     */
    @JvmField
    internal val loadingState = StateFlows.mutableStateFlow<DataResult<List<Salon>>>(LoadingResult(null))

    /**
     * Seeded from the stored profile so favourites exist before any network call; each stored
     * favourite starts as FAVORITED, and a missing profile gives an empty list.
     */
    internal val favoritesState = StateFlows.mutableStateFlow(
        tokenPreferences.userProfile?.favorites?.map { favorite ->
            FavoriteWithState(favorite.order, favorite.salonNumber, FavoriteState.FAVORITED)
        }.orEmpty()
    )

    /**
     * One input of the init pipeline; updateLastSync writes the current time, but two calls within
     * the same millisecond store an equal value, so the state flow emits only once.
     */
    private val lastSyncTime: MutableStateFlow<Long> = StateFlows.mutableStateFlow(
        value = System.currentTimeMillis()
    )

    /**
     * Null means signed out; profile and isSignedIn read this value, so setProfile and
     * clearSession decide the signed-in state.
     */
    private val profileState = StateFlows.mutableStateFlow(
        value = tokenPreferences.userProfile?.let { it.toUserProfileDto(accountTransformer) }
    )

    /**
     * Null until syncNotifications first sets Loading; exposed directly as lookupFlow.
     */
    internal val lookupState = StateFlows.mutableStateFlow(
        value = null as LookupStatus?
    )

    /**
     * Keyed by salon number; removeFavorite cancels and drops the job stored for its salon, and
     * the concurrent map allows access from coroutines on the io pool.
     */
    internal val pendingJobs = ConcurrentHashMap<String, Job>()

    /**
     * Created already completed so the first saveFavorites has a finished job to cancel.
     */
    private var favoritesJob: Job = Job()
        .also { it.complete() }

    /**
     * Created completed so isActive is false and the first syncNotifications call launches a job.
     */
    private var profileJob: Job = Job()
        .also { it.complete() }

    public override val profileFlow: Flow<ProfileResult?> =
        MutableStateHolder(profileState)

    public override val loadingFlow: Flow<DataResult<List<Salon>>>
        get() = loadingState

    public override val lookupFlow: StateFlow<LookupStatus?> =
        lookupState

    public override val favoritesFlow: Flow<List<FavoriteWithState>> =
        MutableStateHolder(favoritesState)

    public override val profile: ProfileResult?
        get() = profileState.value

    public override val favorites: List<FavoriteWithState>
        get() = favoritesState.value

    /**
     * addFavorite, both updateFavorites overloads and removeFavorite return a failure without
     * touching state when this is false.
     */
    public override val isSignedIn: Boolean
        get() = profile != null

    init {
        // Combines favorites, last sync time, locale, location and connectivity and handles every change
        val favoritesFlow = StateFlows.distinctUntilChanged(MappedFlow(this.favoritesFlow, 1))
        val lastSyncFlow = SharedFlowCollector(lastSyncTime)
        val localeFlow = StateFlows.distinctUntilChanged(localeService.localeFlow)
        val systemLocationFlow = StateFlows.distinctUntilChanged(locationService.locationState)
        // Connectivity is shared eagerly in coroutineScope with CONNECTED as its first value, so
        // the pipeline has a network input before the monitor reports.
        val networkStatusFlow = MappedFlow(
            StateFlows.stateIn(
                networkService.status,
                coroutineScope, SharingStarted.eagerly, NetworkConnection.CONNECTED
            ),
            0
        )
        // The combining collector receives its inputs in this array's order, so reordering it
        // changes which value lands where.
        val sharedFlows = arrayOf(favoritesFlow, lastSyncFlow, localeFlow, systemLocationFlow, networkStatusFlow)
        val combinedFlow = StateFlows.transformLatest(
            SuspendingCollector(sharedFlows, 25, LocationSnapshotLambda(null)),
            StringListFlow(null, this)
        )
        // launchIn ties collection to coroutineScope, so the pipeline starts during construction
        // and runs as long as that scope does.
        StateFlows.launchIn(
            SuspendingCollector(combinedFlow, 23, StateUpdateLambda(null, this)),
            coroutineScope
        )
    }

    public override fun updateLastSync() {
        lastSyncTime.value = System.currentTimeMillis()
    }

    /**
     * Only a valid association lets the caller's profile be applied through handleProfileResult,
     * which also sets the push opt-in; a failed lookup is returned unchanged, and an invalid one
     * becomes a failure carrying the server's error message.
     */
    override suspend fun associateProfile(profile: ProfileResult): Result<ProfileResult> {
        return when (val associationResult = loadDeviceProfile()) {
            is FailureResult -> associationResult
            is Success -> {
                // The cast expects fetchStoreById to succeed with an AssociateResult; any other
                // value throws ClassCastException.
                val association = associationResult.value as AssociateResult

                if (association.isValid) {
                    handleProfileResult(Success(profile))
                } else {
                    FailureResult(
                        IllegalStateException(
                            "Call to Associate failed: ${association.errorMessage}"
                        )
                    )
                }
            }
        }
    }

    /**
     * If the salon is new it is appended with order equal to list size plus one; either way it is
     * marked FAVORITING, published at once, and the whole list is saved.
     */
    public override suspend fun addFavorite(salonNumber: String): Result<ProfileResult> {
        return if (!isSignedIn) {
            FailureResult(IllegalStateException("User is not signed in."))
        } else {
            val favoriteWithState = upsertFavorite(
                favoritesState.value,
                salonNumber,
                FavoriteState.FAVORITING
            )

            // Published before saving so observers see the pending state even when the save then
            // fails.
            favoritesState.value = favoriteWithState

            saveFavorites(favoriteWithState)
        }
    }

    /**
     * When the token refresh fails, the stored profile is reapplied and returned as Success; the
     * failure is returned only when nothing is stored.
     */
    public override suspend fun refreshProfile(): Result<ProfileResult> {
        return when (val result = webServicesDataLayer.refreshAuthToken()) {
            is Success -> {
                val profile = result.value as ProfileResult

                setProfile(profile)

                result
            }

            is FailureResult -> {
                tokenPreferences.userProfile?.let { userProfile ->
                    val profileDto = userProfile.toUserProfileDto(accountTransformer)

                    setProfile(profileDto)

                    Success(profileDto)
                } ?: result
            }
        }
    }

    public override suspend fun saveProfile(feedback: ProfileField): Result<ProfileResult> {
        // A success with a null body becomes a failure, and a failure is rewrapped around the same
        // throwable.
        return when (val result = webServicesDataLayer.submitFeedback(feedback)) {
            is Success -> {
                val profile = result.value as ProfileResult?

                if (profile != null) {
                    setProfile(profile)

                    Success(profile)
                } else {
                    FailureResult(Exception("Failed to retrieve profile"))
                }
            }

            is FailureResult -> {
                FailureResult(result.throwable)
            }
        }
    }

    /**
     * Same association check as associateProfile, but the profile applied comes from a fresh token
     * refresh instead of the caller.
     */
    override suspend fun linkAccount(): Result<ProfileResult> {
        return when (val associationResult = loadDeviceProfile()) {
            is FailureResult -> associationResult
            is Success -> {
                val association = associationResult.value as AssociateResult

                if (association.isValid) {
                    handleProfileResult(webServicesDataLayer.refreshAuthToken())
                } else {
                    FailureResult(
                        IllegalStateException(
                            "Call to Associate failed: ${association.errorMessage}"
                        )
                    )
                }
            }
        }
    }

    public override suspend fun syncNotifications(shouldSync: Boolean) {
        // Launches unless a lookup is Loading and its job is still active; a Loading value left by
        // a finished job does not block. Example: Loading with an active job ignores the call,
        // Loading with a completed job relaunches.
        if (lookupState.value !is LookupStatus.Loading || !profileJob.isActive) {
            lookupState.value = LookupStatus.Loading

            profileJob = coroutineScope.launch {
                updateNotificationOptIn(shouldSync)
            }
        }
    }

    /**
     * Clears the stored profile, the published profile and the favourites; jobs already running
     * are not cancelled here.
     */
    public override fun clearSession() {
        tokenPreferences.userProfile = null

        profileState.value = null
        favoritesState.value = emptyList()

        (analyticsService as FirebaseAnalyticsTracker).logUserState(null)
    }

    /**
     * Rebuilds favourites in the caller's order: a known salon keeps its entry with only the new
     * order, an unknown one is added as FAVORITED, and any salon left out is dropped. Example:
     * current [A order 1 FAVORITING, B order 2] with list [B order 1] gives [B order 1] in B's old
     * state.
     */
    public override suspend fun updateFavorites(list: ArrayList<UserFavorite>): Result<ProfileResult> {
        return if (!isSignedIn) {
            FailureResult(IllegalStateException("User is not signed in."))
        } else {
            val favorites = favoritesState.value
            val updatedFavorites = list.map {
                favorites.find { dto ->
                    dto.salonNumber == it.salonNumber
                }?.copy(order = it.order) ?: FavoriteWithState(
                    order = it.order,
                    salonNumber = it.salonNumber,
                    state = FavoriteState.FAVORITED
                )
            }

            favoritesState.value = updatedFavorites

            saveFavorites(updatedFavorites)
        }
    }

    /**
     * Saves the list as the whole of the favourites; once saved, each removed salon is reported.
     */
    public override suspend fun updateFavorites(favorites: List<UserFavorite>, removedFavorites: List<Salon>): Result<ProfileResult> =
        updateFavorites(ArrayList(favorites)).also { result ->
            if (result is Success) removedFavorites.forEach { analyticsService.logRemovedFavoriteSalon(it.salonName, it.salonNumber) }
        }

    public override suspend fun removeFavorite(salonNumber: String): Result<ProfileResult> {
        return if (!isSignedIn) {
            FailureResult(java.lang.IllegalStateException("User is not signed in."))
        } else {
            // A job still running for this salon is stopped before the new state is written.
            pendingJobs.remove(salonNumber)?.cancel(null)

            val favoriteWithState = upsertFavorite(
                favoritesState.value,
                salonNumber,
                FavoriteState.UNFAVORITING
            )

            favoritesState.value = favoriteWithState

            saveFavorites(favoriteWithState)
        }
    }

    private suspend fun saveFavorites(list: List<FavoriteWithState>): Result<ProfileResult> {
        // Only the latest list is saved when edits arrive quickly; a caller whose save is
        // cancelled by a newer one gets a CancellationException from await.
        favoritesJob.cancel(null)
        // Runs in coroutineScope rather than the caller's scope, so the save goes on if the
        // awaiting caller is cancelled.
        val job = coroutineScope.async {
            updateFavorites(ArrayList(list))
        }
        favoritesJob = job

        return job.await()
    }

    suspend fun loadDeviceProfile(): Result<*> {
        // The stored device sub id is used when present. syncDeviceInfo() is called only when
        // device info or its sub id is null.
        return obroLioPreferences.deviceInfo?.deviceSubId?.let { deviceId ->
            webServicesDataLayer.fetchStoreById(deviceId)
        } ?: run {
            // A failed device sync is returned as is, so callers see that failure instead of an
            // association result.
            when (val profileResult = ensureDataLayer.syncDeviceInfo()) {
                is FailureResult -> profileResult
                is Success -> {
                    val profile = profileResult.value as DeviceInfo

                    webServicesDataLayer.fetchStoreById(profile.deviceSubId)
                }
            }
        }
    }

    private fun handleProfileResult(result: Result<*>): Result<ProfileResult> {
        return when (result) {
            is Success -> {
                val profile = result.value as ProfileResult?

                if (profile != null) {
                    // Push is enabled only when a PUSH_NOTIFICATIONS preference exists with value
                    // true; a missing preference counts as false.
                    val shouldReceivePushNotifications = profile.preferences
                        .find { it.type == NotificationCategory.PUSH_NOTIFICATIONS }
                        ?.value ?: false

                    // Set before setProfile, so the opt-in is already changed when observers
                    // receive the new profile.
                    notificationsDataLayer.setUserNotificationsEnabled(shouldReceivePushNotifications)

                    setProfile(profile)

                    Success(profile)
                } else {
                    // A success with no profile is reported as InvalidEmailError.
                    FailureResult(InvalidEmailError())
                }
            }
            is FailureResult -> result
        }
    }

    /**
     * Stores the user profile, publishes it, rebuilds the favorite salons from it and reports it to analytics.
     */
    internal fun setProfile(profile: ProfileResult?) {
        // A null profile stores null; stored favourites are sorted with OrderComparator(2), while
        // favoritesState below keeps the profile's own order.
        val entity = profile?.let {
            UserProfile(
                address = it.address?.let { address ->
                    Address(
                        address.lineOne,
                        address.lineTwo,
                        address.city,
                        address.postalCode,
                        address.stateOrProvince
                    )
                },
                email = it.emailAddress,
                firstName = it.firstName,
                lastName = it.lastName,
                phoneNumber = it.phoneNumber,
                profileId = it.profileId,
                favorites = it.favorites
                    .sortedWith(OrderComparator(2))
                    .map { UserFavorite(it.salonNumber, it.order) },
                preferences = it.preferences.map {
                    UserPreferences(
                        when (it.type) {
                            NotificationCategory.EMAIL_MESSAGES -> NotificationPreference.EMAIL_MESSAGES
                            NotificationCategory.PUSH_NOTIFICATION_DEALS -> NotificationPreference.PUSH_NOTIFICATION_DEALS
                            NotificationCategory.PUSH_NOTIFICATION_GREAT_DEEDS -> NotificationPreference.PUSH_NOTIFICATION_GREAT_DEEDS
                            NotificationCategory.PUSH_NOTIFICATION_PERKS -> NotificationPreference.PUSH_NOTIFICATION_PERKS
                            NotificationCategory.PUSH_NOTIFICATION_THOUGHTS -> NotificationPreference.PUSH_NOTIFICATION_THOUGHTS
                            NotificationCategory.PUSH_NOTIFICATION_WINNING -> NotificationPreference.PUSH_NOTIFICATION_WINNING
                            NotificationCategory.PUSH_NOTIFICATIONS -> NotificationPreference.PUSH_NOTIFICATIONS
                        },
                        it.value
                    )
                }
            )
        }

        // Written before the flows so anything reading the preferences after a flow update sees
        // the same profile.
        tokenPreferences.userProfile = entity

        profileState.value = profile
        // Each salon in the profile keeps its existing entry, state and order included; otherwise
        // it appears as FAVORITED with the profile's order. Salons absent from the profile drop
        // out. Example: current [A UNFAVORITING] and profile [A, B] give [A UNFAVORITING, B
        // FAVORITED].
        favoritesState.value = (
            profile?.favorites?.map { favorite ->
                favoritesState.value.find { favoriteWithState ->
                    favoriteWithState.salonNumber == favorite.salonNumber
                } ?: FavoriteWithState(
                    favorite.order,
                    favorite.salonNumber,
                    FavoriteState.FAVORITED
                )
            }
                ?: emptyList()
        )

        (analyticsService as FirebaseAnalyticsTracker).logUserState(profile)
    }

    companion object {
        /**
         * Upsert the following [state] ([FavoriteState]) into the list of favorite salons.
         * If a favorite salon with [salonNumber] is not found, it is added. If a favorite salon with
         * the [salonNumber] is found, it is updated with the [state].
         */
        fun upsertFavorite(
            favorites: List<FavoriteWithState>,
            salonNumber: String,
            state: FavoriteState,
        ): ArrayList<FavoriteWithState> {
            // Works on a copy so the caller's list is left unchanged.
            val favoritesWithState = ArrayList(favorites)

            val index = favoritesWithState.indexOfFirst { it.salonNumber == salonNumber }
            if (index != -1) {
                val favoriteWithState = favoritesWithState[index].copy(state = state)

                favoritesWithState[index] = favoriteWithState
            } else {
                // New salons go last: with three favourites the new one gets order 4; this counts
                // entries, so existing gaps or duplicate orders are not corrected.
                val order = favorites.count() + 1

                favoritesWithState.add(FavoriteWithState(order, salonNumber, state))
            }

            return favoritesWithState
        }

        /**
         * Update the list of favorite salons by dropping salons still being favorited and
         * restoring salons being unfavorited to favorited.
         */
        fun clearPendingFavorites(repository: UserProfileRepository) {
            // Pending adds are dropped and pending removals restored. Example: [A FAVORITED, B
            // FAVORITING, C UNFAVORITING] becomes [A FAVORITED, C FAVORITED].
            val updatedFavorites = repository.favoritesState.value.mapNotNull {
                when (it.state) {
                    FavoriteState.FAVORITING -> null
                    FavoriteState.UNFAVORITING -> it.copy(state = FavoriteState.FAVORITED)
                    else -> it
                }
            }

            repository.favoritesState.value = updatedFavorites
        }
    }
}
