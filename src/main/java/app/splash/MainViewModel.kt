/*
 * Holds the state for a screen that lists this install's metadata. Raw values live in a private
 * MutableStateFlow of InternalState3 obtained from taggedHolder.stateIn. Each value it holds is
 * mapped to a MetadataState and emitted to the public state. The profile flow and the notification
 * channel-status flow are each wrapped by MainActionFlow, merged, and passed to sendEvent.
 * handleAction copies received values into the internal state or emits a clipboard event.
 */
package app.splash

import app.checkin7.MainActionFlow
import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.util4.MeasurementProvider
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import preferences.AppPreferences

class MainViewModel(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    mutableState: MutableStateFlow<Any?>,
    eventChannel: EventChannel,
    taggedHolder: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    dataLayer: DataLayer,
    preferences: AppPreferences,
    val savedState: MeasurementProvider
) : StateHolderBase(scope, actionChannel, mutableState, eventChannel, taggedHolder, featureFlagManager) {

    /**
     * Starts with only the app instance id from preferences, while the channel id and profile stay
     * null until their actions arrive. With that start value the listing has two rows: an empty
     * Airship Channel ID and the App Instance ID.
     */
    private val mutableInternalState: MutableStateFlow<InternalState3> by taggedHolder.stateIn(
        InternalState3(
            airshipChannelId = null,
            appInstanceId = preferences.applicationInstanceId,
            profileResult = null
        )
    )

    /**
     * Both collections run in scope for as long as it is active. A StateFlow hands its current
     * value to a new collector, so the start state is published at once.
     */
    init {
        merge(
            MainActionFlow(dataLayer.accountDataLayer.profileFlow, 13),
            MainActionFlow(dataLayer.notificationsDataLayer.observeChannelStatus(), 14)
        )
            .onEach(::sendEvent)
            .launchIn(scope)

        // Publishes the state derived from the internal state.
        mutableInternalState.map { it.toUiState() }
            .onEach { mutableState.emit(it) }
            .launchIn(scope)
    }

    /**
     * Each update replaces the whole value with a copy, so the map in init republishes the full
     * listing. Any other action type is ignored.
     */
    override fun handleAction(action: Any) {
        when (action) {
            is OnAirshipChannelIdReceived ->
                mutableInternalState.value = mutableInternalState.value.copy(
                    airshipChannelId = action.airshipChannelId
                )
            is OnDataLongClicked ->
                emitEvent(StoreDataInClipboard(action.title, action.data))
            is OnProfileResultReceived ->
                mutableInternalState.value = mutableInternalState.value.copy(
                    profileResult = action.profileResult
                )
        }
    }

    /** The screen's rows: each value the app holds about this install, by title; long-press copies one. */
    private fun InternalState3.toUiState(): MetadataState =
        MetadataState(
            listOfNotNull(
                AirshipChannelMetadata("Airship Channel ID", airshipChannelId.orEmpty()),
                AirshipChannelMetadata("App Instance ID", appInstanceId.toString()),
                profileResult?.let { AirshipChannelMetadata("Profile ID", it.profileId.toString()) },
                profileResult?.pushAlias?.let { AirshipChannelMetadata("Push Alias", it) },
            )
        )
}
