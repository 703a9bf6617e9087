package app.data.contract

import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow

/**
 * The salons the search shows before anything is typed: favourites and recently visited.
 */
interface SearchDataLayer {
    fun favoriteSalonsFlow(): Flow<List<Salon>>

    fun recentlyVisitedSalonsFlow(): Flow<List<Salon>>
}
