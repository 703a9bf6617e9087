package home

import app.checkin5.CheckInResult
import app.data.contract.AccountDataLayer
import app.data.contract.CheckInContract
import app.home.model.ProfileResult
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import network.connectivity.NetworkConnection
import network.connectivity.NetworkMonitor

// The salon details view model's names for members its sources have under other names.

/** The current check-in (CheckInContract.getCheckInState). */
internal fun CheckInContract.getWaitList(): CheckInResult? = getCheckInState()

/** The saved favourites (AccountDataLayer.favorites). */
internal fun AccountDataLayer.getFavorites(): List<FavoriteWithState> = favorites

/** Whether someone is signed in (AccountDataLayer.isSignedIn). */
internal fun AccountDataLayer.isSignedIn(): Boolean = isSignedIn

/** The favourites as they change (AccountDataLayer.favoritesFlow). */
internal fun AccountDataLayer.getAccountState(): Flow<List<FavoriteWithState>> = favoritesFlow

/** The profile as it changes (AccountDataLayer.profileFlow). */
internal fun AccountDataLayer.getProfileState(): Flow<ProfileResult?> = profileFlow

/** The network connection as it changes (NetworkMonitor.status). */
internal val NetworkMonitor.networkStatus: Flow<NetworkConnection>
    get() = status

/** The view model's internal state, starting at initial. */
internal fun <T> stateIn(
    @Suppress("UNUSED_PARAMETER") holder: app.support2.TaggedHolder,
    initial: T,
): ReadOnlyProperty<Any?, MutableStateFlow<T>> {
    val state = MutableStateFlow(initial)
    return ReadOnlyProperty { _, _ -> state }
}

/** What the details screen draws. */
typealias SalonDetailsViewState = app.checkin8.SalonDetailsState2

/** The salon, kept up to date with its status and wait time (SalonDataLayer.observeSalon). */
internal fun app.data.DataLayer.getSalonDetails(
    salon: com.obrolio.android.core.model.webservices.result.Salon,
): Flow<SalonUpdate> = salonDataLayer.observeSalon(salon).map { result ->
    @Suppress("UNCHECKED_CAST")
    SalonUpdate((result.data as List<com.obrolio.android.core.model.webservices.result.Salon>?)?.firstOrNull())
}

/** The address on one line, or on two with the postal code on its own (SalonFormatter.formatAddress). */
internal fun app.salon.distance.SalonFormatter.formatAddress(
    address: com.obrolio.android.core.model.webservices.result.SalonAddress?,
    lineBreakOnZip: Boolean,
): String? = app.salon.distance.SalonFormatter.formatAddress(address, lineBreakOnZip)
