package app.data.contract

import app.home.model.ProfileResult
import app.profile.ProfileUpdate
import app.result.LoadingResult
import app.result.Result
import app.result3.LookupStatus
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.profile.UserFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account: profile, favourites and their sync with the web services
 * (app.profile.UserProfileRepository implements it).
 */
interface AccountDataLayer {
    val profileFlow: Flow<ProfileResult?>

    val loadingFlow: Flow<LoadingResult>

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
}
