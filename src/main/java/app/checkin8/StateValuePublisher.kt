/*
 * Publishes the given check-in state by replacing the flow's value, which collectors receive.
 */
package app.checkin8

import kotlinx.coroutines.flow.MutableStateFlow

internal class StateValuePublisher(
    private val stateFlow: MutableStateFlow<CheckInState2>,
) {
    suspend operator fun invoke(checkInState: CheckInState2) {
        stateFlow.value = checkInState
    }
}
