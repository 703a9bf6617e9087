/*
 * Builds the display settings store once the view model's scope is ready. It passes on the shared
 * channels, the state flow and the saved state, plus the flag services, the display preferences
 * and the mapper from the selected option to rows.
 */
package displaystore

import app.signin2.DisplaySettingsViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import displaypreferences.DisplayPreferences
import effects.SettingsEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import services.AppServices

/** Makes the display settings screen's store, a [DisplaySettingsViewModel], once the view model's actor runs. */
class DisplaySettingsStore(
    private val effectScope: SettingsEffectScope,
    private val featureFlags: AppServices,
    private val preferences: DisplayPreferences,
) : StateCollectorOwner {
    /**
     * Casts to generic types are unchecked, so the caller must supply a flow and channels of the
     * display settings types; a mismatch fails only when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = DisplaySettingsViewModel(
        scope,
        actionChannel as Yc.y_2<app.signin2.DisplaySettingsAction>,
        mutableStateFlow as MutableStateFlow<app.signin2.DisplaySettingsState>,
        eventChannel as Yc.k<app.signin2.SettingsEvent>,
        savedStateMap,
        featureFlags,
        preferences,
        effectScope,
    )
}
