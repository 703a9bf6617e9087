package app.data

import app.account.Account
import app.checkin5.CheckInResult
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

    override val isAccountActive: Boolean
        get() = accountDataLayer.isAccountActive

    override fun observeAccountState() =
        accountDataLayer.observeAccountState()

    override fun observeAccount() =
        accountDataLayer.observeAccount()

    override fun observeAccountUpdates() =
        accountDataLayer.observeAccountUpdates()

    /**
     * Check-in state here comes from the account layer. observeCheckInStatus below is the check-in
     * layer's own stream, and neither feeds the other in this class.
     */
    override fun observeCheckInState() =
        accountDataLayer.observeCheckInState()

    override fun getAccounts() =
        accountDataLayer.getAccounts()

    /**
     * A getter, not a stored copy. Each read asks accountDataLayer again, so later changes are
     * seen.
     */
    override val profile
        get() = accountDataLayer.profile

    override suspend fun loadAccountStatus() =
        accountDataLayer.loadAccountStatus()

    override suspend fun loadAccountSettings() =
        accountDataLayer.loadAccountSettings()

    override suspend fun loadAccountToken(token: String) =
        accountDataLayer.loadAccountToken(token)

    override suspend fun loadAccountByEmail(input: String) =
        accountDataLayer.loadAccountByEmail(input)

    override suspend fun saveAccountDetails(account: Account) =
        accountDataLayer.saveAccountDetails(account)

    override suspend fun saveAccountList(list: ArrayList<*>) =
        accountDataLayer.saveAccountList(list)

    override suspend fun saveAccountPreference(active: Boolean) =
        accountDataLayer.saveAccountPreference(active)

    /**
     * Goes to the account layer. saveProfileResult and saveProfileState go to the notifications
     * layer instead, so saving through one does not update the other.
     */
    override suspend fun saveProfile(profileResult: ProfileResult) =
        accountDataLayer.saveProfile(profileResult)

    /**
     * Local logout on the account layer. The web-service logout below is a separate call, and
     * neither one triggers the other here.
     */
    override fun logoutAccount() =
        accountDataLayer.logoutAccount()

    /**
     * Clears account data only. Check-in data has its own clearCheckIn.
     */
    override fun clearAccount() =
        accountDataLayer.clearAccount()

    // cheetahDataLayer

    override val dataSource
        get() = cheetahDataLayer.dataSource

    /**
     * Taldavia user data is saved through cheetahDataLayer.
     */
    override suspend fun saveUserData(userData: TaldaviaUserData) =
        cheetahDataLayer.saveUserData(userData)

    // checkInDataLayer

    override fun isCheckedIn(): Boolean =
        checkInDataLayer.isCheckedIn()

    override fun observeCheckIns() =
        checkInDataLayer.observeCheckIns()

    override fun observeEnsure() =
        checkInDataLayer.observeEnsure()

    override fun observeCheckInStatus() =
        checkInDataLayer.observeCheckInStatus()

    override fun createSalonFlow(salon: Salon) =
        checkInDataLayer.createSalonFlow(salon)

    override fun observeSalonUpdates() =
        checkInDataLayer.observeSalonUpdates()

    override fun observeSalonState() =
        checkInDataLayer.observeSalonState()

    override fun getCheckedInResult() =
        checkInDataLayer.getCheckedInResult()

    override suspend fun loadCheckInHistory() = checkInDataLayer.loadCheckInHistory()

    override suspend fun loadCheckInStatus() = checkInDataLayer.loadCheckInStatus()

    override suspend fun loadCheckInData() = checkInDataLayer.loadCheckInData()

    /**
     * A null salon is passed through unchanged. Its meaning is up to the check-in layer.
     */
    override fun saveSalon(salon: Salon?) {
        checkInDataLayer.saveSalon(salon)
    }

    /**
     * The arguments are forwarded in declared order. customerName and customerPhone are both
     * Strings, so swapping them still compiles.
     */
    override suspend fun saveSalonCheckIn(
        salon: Salon,
        customerName: String,
        customerPhone: String,
        guestCount: Int,
        updatePrefs: Boolean
    ) =
        checkInDataLayer.saveSalonCheckIn(
            salon,
            customerName,
            customerPhone,
            guestCount,
            updatePrefs
        )

    override fun clearCheckIn() {
        checkInDataLayer.clearCheckIn()
    }

    // ensureDataLayer

    override suspend fun loadEnsureStatus() =
        ensureDataLayer.loadEnsureStatus()

    // homeDataLayer

    override fun createCheckedInFlow(checkedInResult: CheckInResult) =
        homeDataLayer.createCheckedInFlow(checkedInResult)

    /**
     * Takes raw coordinates, while createNearbySalonsFlow takes a nullable LatLong. Both go to
     * homeDataLayer.
     */
    override fun createNearbyFlow(latitude: Double, longitude: Double) =
        homeDataLayer.createNearbyFlow(latitude, longitude)

    /**
     * A null location is forwarded as is and is not replaced with a default.
     */
    override fun createNearbySalonsFlow(location: LatLong?) =
        homeDataLayer.createNearbySalonsFlow(location)

    override fun createSalonFlowByNumber(location: LatLong?, salonNumber: String) =
        homeDataLayer.createSalonFlowByNumber(location, salonNumber)

    override fun isSalonFavorite(salon: Salon): Boolean {
        return homeDataLayer.isSalonFavorite(salon)
    }

    // messagingDataLayer

    override val messagingEnabledCount: Int
        get() = messagingDataLayer.messagingEnabledCount

    override fun observeMessages() =
        messagingDataLayer.observeMessages()

    // notificationsDataLayer

    override val isHaircutReminderEnabled: Boolean
        get() = notificationsDataLayer.isHaircutReminderEnabled

    /**
     * Read from the notifications layer. messagingEnabledCount comes from the messaging layer.
     */
    override val isMessagingEnabled: Boolean
        get() = notificationsDataLayer.isMessagingEnabled

    override val isNotificationsEnabled: Boolean
        get() = notificationsDataLayer.isNotificationsEnabled

    override val isNotificationSourceSet: Boolean
        get() = notificationsDataLayer.isNotificationSourceSet

    override fun observeNotifications() =
        notificationsDataLayer.observeNotifications()

    override fun observeNotificationsEnabled() =
        notificationsDataLayer.observeNotificationsEnabled()

    override fun setNotificationsEnabled(enabled: Boolean) {
        notificationsDataLayer.setNotificationsEnabled(enabled)
    }

    /**
     * Stored by notificationsDataLayer only. saveProfile is the account layer's copy.
     */
    override fun saveProfileResult(profileResult: ProfileResult) {
        notificationsDataLayer.saveProfileResult(profileResult)
    }

    override fun saveProfileState(profile: ProfileResult?) {
        notificationsDataLayer.saveProfileState(profile)
    }

    override fun saveNotificationSource(source: AppNotificationsSource) {
        notificationsDataLayer.saveNotificationSource(source)
    }

    override suspend fun loadNotifications() =
        notificationsDataLayer.loadNotifications()

    override fun observeNotificationsFlow() =
        notificationsDataLayer.observeNotificationsFlow()

    // salonDataLayer

    override fun createSalonsFlow() =
        salonDataLayer.createSalonsFlow()

    /**
     * The local salon layer's bounds query. fetchStoresInBounds is the matching web call, and
     * neither calls the other here.
     */
    override fun createSalonsInBounds(
        center: LatLong,
        northwest: LatLong,
        southeast: LatLong,
        limit: Int?
    ) = salonDataLayer.createSalonsInBounds(center, northwest, southeast, limit)

    override fun createSalonsNearby(
        latitude: Double,
        longitude: Double,
        radius: Double,
        limit: Int?
    ) = salonDataLayer.createSalonsNearby(latitude, longitude, radius, limit)

    override fun createFavoriteSalonFlow(salon: Salon) =
        salonDataLayer.createFavoriteSalonFlow(salon)

    /**
     * limit and location may be null and reach the delegate untouched.
     */
    override fun createSearchFlow(term: String, radius: Double, limit: Int?, location: LatLong?) =
        salonDataLayer.createSearchFlow(term, radius, limit, location)

    override fun createSalonListFlow(salons: List<Salon>) =
        salonDataLayer.createSalonListFlow(salons)

    override suspend fun loadSalonHours() =
        salonDataLayer.loadSalonHours()

    // searchDataLayer

    override fun observeSearchState() =
        searchDataLayer.observeSearchState()

    override fun observeSearchResults() =
        searchDataLayer.observeSearchResults()

    // typeAheadDataLayer

    override suspend fun loadTypeAheadPage(mobileNumber: String, page: Int) =
        typeAheadDataLayer.loadTypeAheadPage(mobileNumber, page)

    // urgentInfoDataLayer

    override val urgentInfoList
        get() = urgentInfoDataLayer.urgentInfoList

    override fun createUrgentInfoFlow() =
        urgentInfoDataLayer.createUrgentInfoFlow()

    /**
     * Home data is loaded through the urgent-info layer, not homeDataLayer.
     */
    override suspend fun loadHomeData() =
        urgentInfoDataLayer.loadHomeData()

    // webServicesDataLayer

    override suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        password: String
    ) =
        webServicesDataLayer.createAccount(firstName, lastName, email, phone, password)

    /**
     * storeId, firstName, lastName and mobileNumber are all Strings passed by position. A
     * reordering would compile and send the wrong fields.
     */
    override suspend fun createCheckIn(
        storeId: String,
        firstName: String,
        lastName: String,
        mobileNumber: String,
        list: List<*>
    ) =
        webServicesDataLayer.createCheckIn(storeId, firstName, lastName, mobileNumber, list)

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
        limit: Int?
    ) =
        webServicesDataLayer.fetchNearbyStores(latitude, longitude, radius, limit)

    override suspend fun fetchReadyNextStatus() =
        webServicesDataLayer.fetchReadyNextStatus()

    override suspend fun fetchStoreById(storeId: Int) =
        webServicesDataLayer.fetchStoreById(storeId)

    override suspend fun fetchStoreDetails(storeId: String) =
        webServicesDataLayer.fetchStoreDetails(storeId)

    override suspend fun fetchStoreList() =
        webServicesDataLayer.fetchStoreList()

    /**
     * The same bounds arguments as createSalonsInBounds, sent straight to the web service.
     */
    override suspend fun fetchStoresInBounds(
        center: LatLong,
        northwest: LatLong,
        southeast: LatLong,
        limit: Int?
    ) =
        webServicesDataLayer.fetchStoresInBounds(center, northwest, southeast, limit)

    override suspend fun fetchStoreByZip(zipCode: String) =
        webServicesDataLayer.fetchStoreByZip(zipCode)

    /**
     * Not suspend, unlike the other ApiService calls. It returns whatever the delegate returns and
     * waits on nothing.
     */
    override fun getStoreWaitTimes(storeId: Int) =
        webServicesDataLayer.getStoreWaitTimes(storeId)

    override suspend fun login(email: String, password: String) =
        webServicesDataLayer.login(email, password)

    /**
     * Network logout only. Local account data is cleared through logoutAccount or clearAccount.
     */
    override suspend fun logout() =
        webServicesDataLayer.logout()

    override suspend fun refreshAuthToken() =
        webServicesDataLayer.refreshAuthToken()

    override suspend fun registerDevice(deviceInfo: DeviceInfo) =
        webServicesDataLayer.registerDevice(deviceInfo)

    /**
     * email and confirmEmail share a type and are forwarded in this order. Any comparison between
     * them happens in the delegate.
     */
    override suspend fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        confirmEmail: String
    ) =
        webServicesDataLayer.registerUser(firstName, lastName, email, confirmEmail)

    override suspend fun saveReadyNextCountries(countries: ReadyNextCountries) =
        webServicesDataLayer.saveReadyNextCountries(countries)

    override suspend fun searchStores(query: String) =
        webServicesDataLayer.searchStores(query)

    /**
     * A null limit or location is forwarded without a fallback value.
     */
    override suspend fun searchStoresByAddress(
        address: String,
        radius: Double,
        limit: Int?,
        location: LatLong?
    ) =
        webServicesDataLayer.searchStoresByAddress(address, radius, limit, location)

    override suspend fun updateAccount(account: Account) =
        webServicesDataLayer.updateAccount(account)

    override suspend fun updateNotificationPreferences() =
        webServicesDataLayer.updateNotificationPreferences()

    override suspend fun updatePreferences() =
        webServicesDataLayer.updatePreferences()

    override suspend fun verifyPhoneNumber(phone: String) =
        webServicesDataLayer.verifyPhoneNumber(phone)
}
