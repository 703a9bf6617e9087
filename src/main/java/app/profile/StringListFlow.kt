package app.profile

import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.Success
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The favourite salons of each FavoritesFlows (the favourite salon numbers, sync time, locale,
 * location and network, combined): Loading with the salons shown so far, then the salons in the
 * favourites' order, or an error with the salons shown so far when one can't be fetched. The
 * repository's loading state takes each result. [completion] is the lambda's unused continuation.
 */
class StringListFlow(
    completion: Continuation<*>?,
    private val repository: UserProfileRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    private var shown: List<Salon>? = null

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val favoriteIds = (value as FavoritesFlows).favoriteIds.filterNotNull()
        if (favoriteIds.isEmpty()) {
            shown = emptyList()
            collector.emit(LoadedResult(emptyList<Salon>()))
            return
        }
        collector.emit(LoadingResult(shown))
        val salons = ArrayList<Salon>()
        for (salonNumber in favoriteIds) {
            when (val result = repository.webServicesDataLayer.fetchStoreDetails(salonNumber)) {
                is Success -> salons.add(result.value)
                is FailureResult -> {
                    collector.emit(ErrorResult(shown, result.throwable))
                    return
                }
            }
        }
        shown = salons
        collector.emit(LoadedResult(salons))
    }
}
