package app.checkin8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

internal class SalonStateRefresher(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The location request and the wait for a non-null sign-in status run at the same time,
        // and awaitAll rethrows if either fails.
        awaitAll(
            coroutineScope.async { viewModel.requestLocation() },
            coroutineScope.async {
                viewModel.authenticationService.signInStatus.first { it != null }
            },
        )
        // Reached only once both have finished.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isInitialized = true)
        // Requests location a second time when a survey is pending.
        if (viewModel.isSurveyPending) {
            viewModel.requestLocation()
        }
    }
}
