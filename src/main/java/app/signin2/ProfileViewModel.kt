/*
 * Holds a saved-state-backed ProfileInternalState and republishes each value, mapped by
 * ProfileStateMapper, on the state flow. Actions never touch that state: each matched edit click
 * only emits its navigation event, so the screen state changes only when the internal flow does.
 */
package app.signin2

import app.config.Config
import app.profile.ProfileStateMapper
import app.util.SavedStateStore
import app.store.StateHolderBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ProfileViewModel(
    scope: CoroutineScope,
    actionChannel: Yc.y_2<ProfileAction>,
    stateFlow: Zc.j0_2<ProfileState>,
    eventChannel: Yc.k<ProfileEvent>,
    savedStateHandle: SavedStateStore,
    config: Config,
    val profileStateMapper: ProfileStateMapper,
) : StateHolderBase<ProfileState, ProfileAction>(
    scope,
    actionChannel,
    stateFlow,
    eventChannel,
    savedStateHandle,
    config,
) {

    /**
     * Private and only read in init, so nothing here changes it after construction.
     */
    private val mutableInternalState: MutableStateFlow<ProfileInternalState> by savedStateFlow(
        savedStateHandle,
        ProfileInternalState(null),
    )

    /**
     * launchIn ties collection to scope's lifetime; because a StateFlow replays its current value,
     * the initial state is mapped and emitted as soon as collection starts.
     */
    init {
        // Publish every internal state change as a screen state.
        mutableInternalState
            .map { internalState -> profileStateMapper.map(internalState) }
            .onEach { state -> stateFlow.emit(state) }
            .launchIn(scope)
    }

    // Each profile action leads straight to its navigation event.
    override fun handleEvent(action: ProfileAction) {
        // An action matching none of these branches emits nothing.
        when (action) {
            is EditNameClicked -> emitEvent(NavigateToEditName)
            is EditEmailClicked -> emitEvent(NavigateToEditEmail)
            is EditPhoneClicked -> emitEvent(NavigateToEditPhone)
            is EditAddressClicked -> emitEvent(NavigateToEditAddress)
        }
    }
}
