/*
 * Holds the display settings screen state. A private flow of the selected option is mapped through
 * the effect scope into the shared state flow. Actions update that option, write it to preferences
 * and emit events. The option is seeded from the stored preference, and the mapping runs in the
 * given scope for as long as that scope lives.
 */
package app.signin2

import Yc.k
import Yc.y_2
import app.store.StateHolderBase
import app.support2.TaggedHolder
import effects.SettingsEffectScope
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import preferences.ObroLioPreferences

/**
 * StateHolder for displaying setting screen state and related actions associated
 * with screen components.
 */
class DisplaySettingsViewModel(
    scope: CoroutineScope,
    actionFlow: y_2<DisplaySettingsAction>,
    _state: MutableStateFlow<DisplaySettingsState>,
    eventChannel: k<SettingsEvent>,
    taggedHolder: TaggedHolder,
    featureFlags: FeatureFlagManager,
    private val settings: ObroLioPreferences,
    effectScope: SettingsEffectScope
) : StateHolderBase(
    scope,
    actionFlow,
    _state,
    eventChannel,
    taggedHolder,
    featureFlags
) {
    /**
     * Because a StateFlow drops values equal to its current one, clicking the option that is
     * already selected publishes no new state, although the event is still emitted.
     */
    private val selectedOption = MutableStateFlow(
        DisplaySettingsOptionState(settings.displaySettings)
    )

    init {
        // Publish every change of the selected option as the screen state.
        selectedOption
            .map { effectScope.updateDisplaySettings(it) }
            .onEach { _state.value = it }
            .launchIn(scope)
    }

    /**
     * Casts the untyped action, so any non-DisplaySettingsAction throws ClassCastException.
     */
    override fun handleAction(action: Any) = handleAction(action as DisplaySettingsAction)

    fun handleAction(action: DisplaySettingsAction) = when (action) {
        is DisplaySettingsOptionClicked -> {
            // Changing the flow makes the init pipeline collect the new value and push a fresh
            // state; the preference write and event follow straight after.
            selectedOption.value = selectedOption.value.copy(selectedDisplaySettingsOption = action.selectedDisplaySettingsOption)
            settings.displaySettings = action.selectedDisplaySettingsOption
            emitEvent(
                SetDisplaySettings(action.selectedDisplaySettingsOption)
            )
        }
        // Only emits an event; state and preferences stay unchanged.
        DisplaySettingsAction.Empty -> emitEvent(EmptyDisplaySettingsEvent)
    }
}
