package app.checkin8

import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.Success

internal class CheckInLoader(private val viewModel: SalonDetailsViewModel) {
    suspend operator fun invoke() {
        // Both sections switch to loading first and keep their current values, so those can still
        // be shown while fetching.
        viewModel.actions.send(OnOpModsResultReceived(LoadingResult(viewModel.state.value.importantInfoData.currentValue())))
        viewModel.actions.send(OnSalonHoursResultReceived(LoadingResult(viewModel.state.value.salonHoursData.currentValue())))

        // The store id is captured once, but the hours call rereads salonNumber from state.
        val storeId = viewModel.state.value.salon.salonNumber
        // On failure the current value is kept beside the throwable instead of being cleared.
        viewModel.actions.send(
            OnOpModsResultReceived(
                when (val result = viewModel.checkIn.webServicesDataLayer.searchStores(storeId)) {
                    is Success -> LoadedResult(result.value)
                    is FailureResult -> ErrorResult(
                        viewModel.state.value.importantInfoData.currentValue(),
                        result.throwable,
                    )
                },
            ),
        )

        // Hours are fetched only after the first request completes, one after the other.
        viewModel.actions.send(
            OnSalonHoursResultReceived(
                when (
                    val result = viewModel.checkIn.webServicesDataLayer.fetchStoreByZip(
                        viewModel.state.value.salon.salonNumber,
                    )
                ) {
                    is Success -> LoadedResult(result.value)
                    is FailureResult -> ErrorResult(
                        viewModel.state.value.salonHoursData.currentValue(),
                        result.throwable,
                    )
                },
            ),
        )
    }
}
