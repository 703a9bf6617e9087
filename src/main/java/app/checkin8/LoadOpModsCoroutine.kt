/*
 * Suspend function object that looks up the op mods for the view model's current salon and wraps
 * the outcome in an OnOpModsResultReceived2 event.
 */
package app.checkin8

import app.result.FailureResult
import app.result.Success

internal class LoadOpModsCoroutine(private val viewModel: CheckInViewModel4) :
    suspend () -> OnOpModsResultReceived2 {

    override suspend operator fun invoke(): OnOpModsResultReceived2 {
        // The unchecked cast throws ClassCastException if the current internal state is not an
        // InternalState3.
        val salonNumber = (viewModel.getMutableInternalState().value as InternalState3).salon.salonNumber

        val result = viewModel.dataSource.webServicesDataLayer.searchStores(
            salonNumber,
        )

        // A failed lookup is reported as missing op mods rather than an error
        val opMods = when (result) {
            is Success -> result.value
            is FailureResult -> null
        }

        return OnOpModsResultReceived2(opMods)
    }
}
