/*
 * Holds the feature flags, data layer and locale region, and on each create call hands them, with
 * the store's own channels, state flow and saved state, to a new AddressViewModel.
 */
package app.holder

import app.core2.LocaleRegion
import app.data.DataLayer
import app.signin2.AddressViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The address editor's store: an AddressViewModel over the profile's data and the device's region. */
class PresenterDependencies(
    private val featureFlags: FeatureFlagManager,
    private val dataLayer: DataLayer,
    private val localeRegion: LocaleRegion,
) : StateCollectorOwner {
    /**
     * The state flow's element type is erased to Any?, so the cast checks nothing at run time and
     * whatever flow the caller passes goes on as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = AddressViewModel(
        scope,
        actionChannel,
        mutableStateFlow as MutableStateFlow<Any?>,
        eventChannel,
        savedStateMap,
        featureFlags,
        dataLayer,
        localeRegion,
    )
}
