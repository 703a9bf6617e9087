/*
 * Publishes two loading-then-result events for the salon through the view model, one for op-mods
 * and one for salon hours. Both are first marked loading with the value they already hold. Then
 * searchStores and fetchStoreByZip run one after the other, each with the salon number from
 * internal state. Each outcome is wrapped as LoadedResult on success or as ErrorResult on failure.
 * ErrorResult keeps the value held when the failure is handled.
 */
package app.checkin8

import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.Success
import home.OnOpModsResultReceived
import home.OnSalonHoursResultReceived
import home.SalonDetailsViewModel

internal class CheckInLoader(private val viewModel: SalonDetailsViewModel) {
    suspend operator fun invoke() {
        // Loading events wrap the value already held instead of nothing, so the loading state
        // keeps the earlier data.
        viewModel.sendEvent(OnOpModsResultReceived(LoadingResult(viewModel.mutableInternalState.value.importantInfoData.currentValue())))
        viewModel.sendEvent(OnSalonHoursResultReceived(LoadingResult(viewModel.mutableInternalState.value.salonHoursData.currentValue())))

        // Read once, before any request is made.
        val storeId = viewModel.mutableInternalState.value.salon.salonNumber
        viewModel.sendEvent(
            OnOpModsResultReceived(
                when (val result = viewModel.dataLayer.webServicesDataLayer.searchStores(storeId)) {
                    is Success -> LoadedResult(result.value)
                    is FailureResult -> ErrorResult(
                        viewModel.mutableInternalState.value.importantInfoData.currentValue(),
                        result.throwable,
                    )
                },
            ),
        )

        // Begins only after the op-mods event has been sent, so a failure here leaves that event
        // as it was.
        viewModel.sendEvent(
            OnSalonHoursResultReceived(
                when (
                    val result = viewModel.dataLayer.webServicesDataLayer.fetchStoreByZip(
                        viewModel.mutableInternalState.value.salon.salonNumber,
                    )
                ) {
                    is Success -> LoadedResult(result.value)
                    is FailureResult -> ErrorResult(
                        viewModel.mutableInternalState.value.salonHoursData.currentValue(),
                        result.throwable,
                    )
                },
            ),
        )
    }
}
