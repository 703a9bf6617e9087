/*
 * Declares the web-service calls. Each one returns its outcome as an app.result.Result, which
 * callers take apart as Success or FailureResult, for example with doOnSuccess or mapSuccess.
 */
package app.network

import app.config.ReadyNextAvailability
import app.config.WaitAlertSettings
import app.home.model.AssociateResult
import app.home.model.Auth0CredentialsResult
import app.home.model.DeleteAccountResult
import app.home.model.EnsureResult
import app.home.model.GiveFeedbackResult
import app.home.model.HomeAnimationsResult
import app.home.model.LinkableAccountResult
import app.home.model.MaintenanceInfoResult
import app.home.model.Preference
import app.home.model.ProfileResult
import app.home.model.ReadyNextResult
import app.home.model.SalonHoursResult
import app.home.model.SalonSearchResult
import app.profile.ProfileUpdate
import app.result.Result
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.readynext.ReadyNextCountries
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * The web-services calls. All are suspend calls except getStoreWaitTimes, which runs on the
 * caller's thread.
 */
interface ApiService {
    /**
     * Five Strings in a row mean the compiler cannot catch a swapped name, phone number or email,
     * so named arguments keep the order right.
     */
    suspend fun createAccount(comment: String, firstName: String, lastName: String, phoneNumber: String, email: String): Result<GiveFeedbackResult>

    /**
     * settings sends the user's Preference list along with the four contact fields.
     */
    suspend fun createCheckIn(firstName: String, lastName: String, phoneNumber: String, email: String, settings: List<Preference>): Result<ProfileResult>

    suspend fun fetchAppConfig(): Result<WaitAlertSettings>

    suspend fun fetchCurrentUser(): Result<LinkableAccountResult>

    suspend fun fetchDefaultStore(): Result<HomeAnimationsResult>

    /**
     * All three doubles share a type, so swapping latitude, longitude or radius still compiles.
     * numResults is boxed and may be null.
     */
    suspend fun fetchNearbyStores(latitude: Double, longitude: Double, radius: Double, numResults: Int?): Result<SalonSearchResult>

    suspend fun fetchReadyNextStatus(): Result<DeleteAccountResult>

    /**
     * The store id is an int here but a String in fetchStoreDetails and fetchStoreByZip.
     */
    suspend fun fetchStoreById(storeNumber: Int): Result<AssociateResult>

    suspend fun fetchStoreByZip(storeNumber: String): Result<SalonHoursResult>

    suspend fun fetchStoreDetails(storeNumber: String): Result<Salon>

    /**
     * This is the only call whose Success may hold null, so a caller must handle an empty success
     * separately from a failure.
     */
    suspend fun fetchStoreList(): Result<MaintenanceInfoResult?>

    /**
     * Searches near a route, given by its start point and a square bounded by its south-west and
     * north-east corners; numResults may be null.
     */
    suspend fun fetchStoresNearRoute(routeStart: LatLong, squareSouthWest: LatLong, squareNorthEast: LatLong, numResults: Int?): Result<SalonSearchResult>

    fun getStoreWaitTimes(storeKey: Int): Result<AssociateResult>

    suspend fun login(username: String, password: String): Result<Auth0CredentialsResult>

    suspend fun logout(): Result<EnsureResult>

    suspend fun refreshAuthToken(): Result<ProfileResult>

    suspend fun registerDevice(deviceInfo: DeviceInfo): Result<DeviceInfo>

    suspend fun registerUser(firstName: String, lastName: String, mobileNumber: String, storeId: String): Result<ReadyNextResult>

    suspend fun saveReadyNextCountries(readyNextCountries: ReadyNextCountries): Result<ReadyNextAvailability>

    suspend fun searchStores(query: String): Result<OpModsResult>

    /**
     * location is nullable, so an address search can run without the user's position.
     */
    suspend fun searchStoresByAddress(query: String, radius: Double, numResults: Int?, location: LatLong?): Result<SalonSearchResult>

    suspend fun submitFeedback(profileUpdate: ProfileUpdate): Result<ProfileResult>

    /**
     * Takes no arguments and yields an Int on success, as updatePreferences does.
     */
    suspend fun updateNotificationPreferences(): Result<Int>

    suspend fun updatePreferences(): Result<Int>

    /**
     * Success carries only Unit, so the result tells just whether verification went through.
     */
    suspend fun verifyPhoneNumber(phoneNumber: String): Result<Unit>
}
