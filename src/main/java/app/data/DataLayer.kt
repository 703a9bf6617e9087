package app.data

import app.checkin5.CheckInResult
import app.hours.ClosingSoonState
import app.result.Result
import app.result.Success
import app.salon.distance.SalonFormatter
import app.text.StringText
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.webservices.result.OpModsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.minutes
import app.home.model.Preference
import app.profile.ProfileUpdate
import com.obrolio.android.core.model.preferences.profile.UserFavorite
import app.data.contract.AccountDataLayer
import app.data.contract.CheckInContract
import app.data.contract.EnsureDataLayer
import app.data.contract.HomeDataLayer
import app.data.contract.SalonDataLayer
import app.data.contract.SearchDataLayer
import app.home.model.ProfileResult
import app.messaging.MessagingDataLayer
import app.network.ApiService
import app.taldavia.TaldaviaRepository
import app.urgentinfo.UrgentInfoDataLayer
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.core.model.readynext.ReadyNextCountries
import com.obrolio.android.core.model.webservices.result.Salon
import push.notifications.NotificationsDataLayer
import typeahead.TypeAheadDataLayer

/**
 * One object that satisfies every data contract by forwarding each member to the delegate of the
 * same type. It holds no state of its own, so every read and call reflects the delegate's current
 * behaviour. The delegates are also public, so callers can reach one directly. If two contracts
 * declare the same member, this single override serves both.
 */
class DataLayer(
    val accountDataLayer: AccountDataLayer,
    val cheetahDataLayer: TaldaviaRepository,
    val checkInDataLayer: CheckInContract,
    val ensureDataLayer: EnsureDataLayer,
    val homeDataLayer: HomeDataLayer,
    val messagingDataLayer: MessagingDataLayer,
    val notificationsDataLayer: NotificationsDataLayer,
    val salonDataLayer: SalonDataLayer,
    val searchDataLayer: SearchDataLayer,
    val typeAheadDataLayer: TypeAheadDataLayer,
    val urgentInfoDataLayer: UrgentInfoDataLayer,
    val webServicesDataLayer: ApiService
) : AccountDataLayer,
    TaldaviaRepository,
    CheckInContract,
    EnsureDataLayer,
    HomeDataLayer,
    MessagingDataLayer,
    NotificationsDataLayer,
    SalonDataLayer,
    SearchDataLayer,
    TypeAheadDataLayer,
    UrgentInfoDataLayer,
    ApiService {

    // accountDataLayer

    override val profileFlow
        get() = accountDataLayer.profileFlow

    override val loadingFlow
        get() = accountDataLayer.loadingFlow

    override val lookupFlow
        get() = accountDataLayer.lookupFlow

    override val favoritesFlow
        get() = accountDataLayer.favoritesFlow

    /**
     * A getter, not a stored copy. Each read asks accountDataLayer again, so later changes are
     * seen.
     */
    override val profile
        get() = accountDataLayer.profile

    override val favorites
        get() = accountDataLayer.favorites

    override val isSignedIn: Boolean
        get() = accountDataLayer.isSignedIn

    override fun updateLastSync() =
        accountDataLayer.updateLastSync()

    /**
     * Goes to the account layer. syncProfile and associateUser go to the notifications layer
     * instead, so saving through one does not update the other.
     */
    override suspend fun associateProfile(profile: ProfileResult) =
        accountDataLayer.associateProfile(profile)

    override suspend fun addFavorite(salonNumber: String) =
        accountDataLayer.addFavorite(salonNumber)

    override suspend fun refreshProfile() =
        accountDataLayer.refreshProfile()

    override suspend fun saveProfile(feedback: ProfileUpdate) =
        accountDataLayer.saveProfile(feedback)

    override suspend fun linkAccount() =
        accountDataLayer.linkAccount()

    override suspend fun syncNotifications(shouldSync: Boolean) =
        accountDataLayer.syncNotifications(shouldSync)

    /**
     * Clears account data only. Check-in data has its own resetCheckingIn. The web-service logout
     * below is a separate call, and neither one triggers the other here.
     */
    override fun clearSession() =
        accountDataLayer.clearSession()

    override suspend fun updateFavorites(list: ArrayList<UserFavorite>) =
        accountDataLayer.updateFavorites(list)

    override suspend fun removeFavorite(salonNumber: String) =
        accountDataLayer.removeFavorite(salonNumber)

    override suspend fun updateFavorites(favorites: List<UserFavorite>, removedFavorites: List<Salon>) =
        accountDataLayer.updateFavorites(favorites, removedFavorites)

    // cheetahDataLayer

    override val dataSource
        get() = cheetahDataLayer.dataSource

    /**
     * Taldavia user data is saved through cheetahDataLayer.
     */
    override suspend fun saveUserData(data: TaldaviaUserData) =
        cheetahDataLayer.saveUserData(data)

    // checkInDataLayer

    override fun isStylewareAvailable(): Boolean =
        checkInDataLayer.isStylewareAvailable()

    override fun observeStatusFlow() =
        checkInDataLayer.observeStatusFlow()

    /**
     * Check-in state here comes from the check-in layer. createSalonsFlow below is the salon
     * layer's own check-in banner stream, and neither feeds the other in this class.
     */
    override fun observeCheckInFlow() =
        checkInDataLayer.observeCheckInFlow()

    override fun observeProgressBar() =
        checkInDataLayer.observeProgressBar()

    override fun observeCloseTimer(salon: Salon) =
        checkInDataLayer.observeCloseTimer(salon)

    override fun observeUiState() =
        checkInDataLayer.observeUiState()

    override fun observeRecentVisits() =
        checkInDataLayer.observeRecentVisits()

    override fun getCheckInState() =
        checkInDataLayer.getCheckInState()

    override suspend fun subscribeToCheckIn() = checkInDataLayer.subscribeToCheckIn()

    override suspend fun refreshCheckIn() = checkInDataLayer.refreshCheckIn()

    override suspend fun cancelCheckIn() = checkInDataLayer.cancelCheckIn()

    override suspend fun refreshAfterDelay() = checkInDataLayer.refreshAfterDelay()

    /**
     * A null salon is passed through unchanged. Its meaning is up to the check-in layer.
     */
    override fun addRecentVisit(salon: Salon?) {
        checkInDataLayer.addRecentVisit(salon)
    }

    /**
     * The arguments are forwarded in declared order. customerName and phoneNumber are both
     * Strings, so swapping them still compiles.
     */
    override suspend fun submitCheckIn(
        salon: Salon,
        customerName: String,
        phoneNumber: String,
        guestCount: Int,
        subscribeToSalon: Boolean
    ) =
        checkInDataLayer.submitCheckIn(
            salon,
            customerName,
            phoneNumber,
            guestCount,
            subscribeToSalon
        )

    override fun resetCheckingIn() {
        checkInDataLayer.resetCheckingIn()
    }

    // ensureDataLayer

    override suspend fun syncDeviceInfo() =
        ensureDataLayer.syncDeviceInfo()

    // homeDataLayer

    override fun createCheckedInFlow(checkedInResult: CheckInResult) =
        homeDataLayer.createCheckedInFlow(checkedInResult)

    /**
     * Takes raw coordinates, while fetchNearest takes a nullable LatLong. Both go to
     * homeDataLayer.
     */
    override fun fetchNearby(latitude: Double, longitude: Double) =
        homeDataLayer.fetchNearby(latitude, longitude)

    /**
     * A null location is forwarded as is and is not replaced with a default.
     */
    override fun fetchNearest(location: LatLong?) =
        homeDataLayer.fetchNearest(location)

    override fun fetchRecentCheckIn(location: LatLong?, salonNumber: String) =
        homeDataLayer.fetchRecentCheckIn(location, salonNumber)

    override fun isSalonFavorite(salon: Salon): Boolean {
        return homeDataLayer.isSalonFavorite(salon)
    }

    // messagingDataLayer

    override val messagingEnabledCount: Int
        get() = messagingDataLayer.messagingEnabledCount

    override fun observeMessages() =
        messagingDataLayer.observeMessages()

    // notificationsDataLayer

    override suspend fun awaitSyncTimeout() =
        notificationsDataLayer.awaitSyncTimeout()

    override fun observeChannelStatus() =
        notificationsDataLayer.observeChannelStatus()

    override fun setUserNotificationsEnabled(enabled: Boolean) {
        notificationsDataLayer.setUserNotificationsEnabled(enabled)
    }

    /**
     * Stored by notificationsDataLayer only. associateProfile is the account layer's copy.
     */
    override fun associateUser(user: ProfileResult?) {
        notificationsDataLayer.associateUser(user)
    }

    override fun isNotificationsPermitted(): Boolean =
        notificationsDataLayer.isNotificationsPermitted()

    override fun isUserNotificationsEnabled(): Boolean =
        notificationsDataLayer.isUserNotificationsEnabled()

    override fun isPushEnabled(): Boolean =
        notificationsDataLayer.isPushEnabled()

    override fun isHaircutChannelEnabled(): Boolean =
        notificationsDataLayer.isHaircutChannelEnabled()

    override fun refreshChannel(source: AppNotificationsSource) {
        notificationsDataLayer.refreshChannel(source)
    }

    override fun markAppNotificationsHandled(source: AppNotificationsSource) =
        notificationsDataLayer.markAppNotificationsHandled(source)

    override fun isAppNotificationsHandled(source: AppNotificationsSource): Boolean =
        notificationsDataLayer.isAppNotificationsHandled(source)

    override val greatStuffFlow
        get() = notificationsDataLayer.greatStuffFlow

    override val haircutRemindersFlow
        get() = notificationsDataLayer.haircutRemindersFlow

    override fun syncProfile(profileResult: ProfileResult) {
        notificationsDataLayer.syncProfile(profileResult)
    }

    // salonDataLayer

    override fun createSalonsFlow() =
        salonDataLayer.createSalonsFlow()

    /**
     * The local salon layer's bounds query. fetchStoresNearRoute is the matching web call, and
     * neither calls the other here.
     */
    override fun searchNearby(
        center: LatLong,
        northwest: LatLong,
        southeast: LatLong,
        threshold: Int?
    ) = salonDataLayer.searchNearby(center, northwest, southeast, threshold)

    override fun searchByRadius(
        latitude: Double,
        longitude: Double,
        miles: Double,
        threshold: Int?
    ) = salonDataLayer.searchByRadius(latitude, longitude, miles, threshold)

    override fun observeSalon(salon: Salon) =
        salonDataLayer.observeSalon(salon)

    /**
     * threshold and currentLocation may be null and reach the delegate untouched.
     */
    override fun searchByTerm(term: String, miles: Double, threshold: Int?, currentLocation: LatLong?) =
        salonDataLayer.searchByTerm(term, miles, threshold, currentLocation)

    override fun waitTimesFor(salons: List<Salon>) =
        salonDataLayer.waitTimesFor(salons)

    override suspend fun refresh() =
        salonDataLayer.refresh()

    // searchDataLayer

    override fun favoriteSalonsFlow() =
        searchDataLayer.favoriteSalonsFlow()

    override fun recentlyVisitedSalonsFlow() =
        searchDataLayer.recentlyVisitedSalonsFlow()

    // typeAheadDataLayer

    override suspend fun search(query: String, maxRows: Int) =
        typeAheadDataLayer.search(query, maxRows)

    // urgentInfoDataLayer

    override val urgentInfoList
        get() = urgentInfoDataLayer.urgentInfoList

    override fun observeUrgent() =
        urgentInfoDataLayer.observeUrgent()

    /**
     * Maintenance information is loaded through the urgent-info layer, not homeDataLayer.
     */
    override suspend fun getMaintenanceInfo() =
        urgentInfoDataLayer.getMaintenanceInfo()

    // webServicesDataLayer

    /**
     * Sends app feedback: comment, then the contact details, all Strings passed by position.
     */
    override suspend fun createAccount(
        comment: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ) =
        webServicesDataLayer.createAccount(comment, firstName, lastName, phoneNumber, email)

    /**
     * firstName, lastName, phoneNumber and email are all Strings passed by position. A
     * reordering would compile and send the wrong fields.
     */
    override suspend fun createCheckIn(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        settings: List<Preference>
    ) =
        webServicesDataLayer.createCheckIn(firstName, lastName, phoneNumber, email, settings)

    override suspend fun fetchAppConfig() =
        webServicesDataLayer.fetchAppConfig()

    override suspend fun fetchCurrentUser() =
        webServicesDataLayer.fetchCurrentUser()

    override suspend fun fetchDefaultStore() =
        webServicesDataLayer.fetchDefaultStore()

    override suspend fun fetchNearbyStores(
        latitude: Double,
        longitude: Double,
        radius: Double,
        numResults: Int?
    ) =
        webServicesDataLayer.fetchNearbyStores(latitude, longitude, radius, numResults)

    override suspend fun fetchReadyNextStatus() =
        webServicesDataLayer.fetchReadyNextStatus()

    override suspend fun fetchStoreById(storeNumber: Int) =
        webServicesDataLayer.fetchStoreById(storeNumber)

    override suspend fun fetchStoreDetails(storeNumber: String) =
        webServicesDataLayer.fetchStoreDetails(storeNumber)

    override suspend fun fetchStoreList() =
        webServicesDataLayer.fetchStoreList()

    /**
     * The same bounds arguments as searchNearby, sent straight to the web service.
     */
    override suspend fun fetchStoresNearRoute(
        routeStart: LatLong,
        squareSouthWest: LatLong,
        squareNorthEast: LatLong,
        numResults: Int?
    ) =
        webServicesDataLayer.fetchStoresNearRoute(routeStart, squareSouthWest, squareNorthEast, numResults)

    override suspend fun fetchStoreByZip(storeNumber: String) =
        webServicesDataLayer.fetchStoreByZip(storeNumber)

    /**
     * Not suspend, unlike the other ApiService calls. It returns whatever the delegate returns and
     * waits on nothing.
     */
    override fun getStoreWaitTimes(storeKey: Int) =
        webServicesDataLayer.getStoreWaitTimes(storeKey)

    override suspend fun login(username: String, password: String) =
        webServicesDataLayer.login(username, password)

    /**
     * Network call only. Local account data is cleared through clearSession.
     */
    override suspend fun logout() =
        webServicesDataLayer.logout()

    override suspend fun refreshAuthToken() =
        webServicesDataLayer.refreshAuthToken()

    override suspend fun registerDevice(deviceInfo: DeviceInfo) =
        webServicesDataLayer.registerDevice(deviceInfo)

    /**
     * checkInId, phoneNumber, country and salonNumber share a type and are forwarded in this
     * order.
     */
    override suspend fun registerUser(
        checkInId: String,
        phoneNumber: String,
        country: String,
        salonNumber: String
    ) =
        webServicesDataLayer.registerUser(checkInId, phoneNumber, country, salonNumber)

    override suspend fun saveReadyNextCountries(readyNextCountries: ReadyNextCountries) =
        webServicesDataLayer.saveReadyNextCountries(readyNextCountries)

    override suspend fun searchStores(query: String) =
        webServicesDataLayer.searchStores(query)

    /**
     * A null numResults or location is forwarded without a fallback value.
     */
    override suspend fun searchStoresByAddress(
        query: String,
        radius: Double,
        numResults: Int?,
        location: LatLong?
    ) =
        webServicesDataLayer.searchStoresByAddress(query, radius, numResults, location)

    override suspend fun submitFeedback(profileUpdate: ProfileUpdate) =
        webServicesDataLayer.submitFeedback(profileUpdate)

    override suspend fun updateNotificationPreferences() =
        webServicesDataLayer.updateNotificationPreferences()

    override suspend fun updatePreferences() =
        webServicesDataLayer.updatePreferences()

    override suspend fun verifyPhoneNumber(phoneNumber: String) =
        webServicesDataLayer.verifyPhoneNumber(phoneNumber)

    // check-in and sign-in screens: calls made of the delegates' own

    /**
     * Whether the Ready Next text is offered for a check-in at [salon] (its country's key value).
     */
    override fun isSalonOpen(salon: Salon): Boolean = checkInDataLayer.isSalonOpen(salon)

    /**
     * The closing countdown of [salon]: in its last hour, its closing time and the minutes left;
     * else null.
     */
    fun salonHoursFlow(salon: Salon): Flow<ClosingSoonState?> = observeCloseTimer(salon).map { left ->
        val closeTime = salon.todayCloseTime
        if (left == null || closeTime == null || !left.isPositive() || left > 60.minutes) {
            null
        } else {
            ClosingSoonState(StringText(SalonFormatter().formatTime(closeTime)), left.inWholeMinutes)
        }
    }

    /**
     * The salon's op mods; a failed lookup gives none.
     */
    suspend fun getOpMods(salon: Salon): OpModsResult? = (searchStores(salon.salonNumber) as? Success)?.value

    /**
     * After a sign-in whose profile is complete: this device is associated with the profile and the
     * profile loaded. It is the same for every [signInMethod].
     */
    suspend fun completeSignIn(signInMethod: SignInMethod): Result<ProfileResult> = linkAccount()

    /** The complete-profile forms [completeProfile] asks for; the sign-in sheet opens each one. */
    val completeProfileRequests = MutableSharedFlow<SignInStatus.ProfileIncomplete>(extraBufferCapacity = 1)

    /**
     * Opens the complete-profile form, prefilled from what the sign-in knows, and hands back the
     * profile that form saves (cmp2/profile/create).
     */
    suspend fun completeProfile(profile: SignInStatus.ProfileIncomplete): Result<ProfileResult> {
        completeProfileRequests.emit(profile)
        return Success(accountDataLayer.profileFlow.filterNotNull().first())
    }

    /**
     * A profile that came without its e-mail: the server's copy, which has it.
     */
    suspend fun updateProfile(profile: ProfileResult): Result<ProfileResult> = refreshProfile()
}
