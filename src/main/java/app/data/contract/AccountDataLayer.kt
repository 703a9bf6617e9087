package app.data.contract

import app.home.model.ProfileResult
import app.profile.ProfileUpdate
import app.result.DataResult
import app.result.Result
import app.result3.LookupStatus
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.profile.UserFavorite
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account: profile, favourites and their sync with the web services
 * (app.profile.UserProfileRepository implements it).
 */
interface AccountDataLayer {
    val profileFlow: Flow<ProfileResult?>

    /** The favourite salons as they load (Loading, Loaded or Error with the salons shown so far). */
    val loadingFlow: Flow<DataResult<List<Salon>>>

    val lookupFlow: StateFlow<LookupStatus?>

    val favoritesFlow: Flow<List<FavoriteWithState>>

    val profile: ProfileResult?

    val favorites: List<FavoriteWithState>

    val isSignedIn: Boolean

    fun updateLastSync()

    suspend fun associateProfile(profile: ProfileResult): Result<ProfileResult>

    suspend fun addFavorite(salonNumber: String): Result<ProfileResult>

    suspend fun refreshProfile(): Result<ProfileResult>

    suspend fun saveProfile(feedback: ProfileUpdate): Result<ProfileResult>

    suspend fun linkAccount(): Result<ProfileResult>

    suspend fun syncNotifications(shouldSync: Boolean)

    fun clearSession()

    suspend fun updateFavorites(list: ArrayList<UserFavorite>): Result<ProfileResult>

    suspend fun removeFavorite(salonNumber: String): Result<ProfileResult>

    /** The favourite salons as they load (the favourites screen's list). */
    fun favoriteSalonNumbersFlow(): Flow<DataResult<List<Salon>>> = loadingFlow

    /** The favourite salons are loaded again. */
    fun refreshFavorites() = updateLastSync()

    fun currentFavorites(): List<FavoriteWithState> = favorites

    /**
     * Saves [favorites] as the whole list, in their order; [removedFavorites] are the salons taken
     * out of it.
     */
    suspend fun updateFavorites(favorites: List<UserFavorite>, removedFavorites: List<Salon>): Result<ProfileResult>
}
