/*
 * Builds the check-in form's store. CheckInActorFactoryFactory is injected with the shared
 * services, and the screen calls create with its arguments to get a CheckInActorFactory. The store
 * machinery then calls coroutineScope and gets a CheckInViewModel4 wired to the scope, channels,
 * state flow and saved state it passed in. Neither factory keeps state; they only pass references
 * along.
 */
package checkin

import app.analytics.firebase.AnalyticsService
import app.checkin7.CheckInFragmentArgs
import app.checkin8.CheckInState2
import app.checkin8.CheckInViewModel4
import app.core2.InputValidator
import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.transform.DetailsTransformerHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.ObroLioPreferences
import javax.inject.Inject

/**
 * Builds the check-in form's state holder for the check-in screen, with the screen's arguments.
 */
class CheckInActorFactory(
    private val args: CheckInFragmentArgs,
    private val analyticsService: AnalyticsService,
    private val dataLayer: DataLayer,
    private val validator: InputValidator,
    private val featureFlagManager: FeatureFlagManager,
    private val preferences: ObroLioPreferences,
    private val transformer: DetailsTransformerHolder,
) : StateCollectorOwner {

    /**
     * The state flow arrives untyped and is cast unchecked, so the caller must pass a flow made
     * for CheckInState2; a wrong type fails only when a value is read as that state. The
     * constructor takes the arguments in its own order, not this class's field order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase =
        CheckInViewModel4(
            scope,
            actionChannel,
            mutableStateFlow as MutableStateFlow<CheckInState2>,
            eventChannel,
            savedStateMap,
            featureFlagManager,
            analyticsService,
            dataLayer,
            preferences,
            validator,
            args,
            transformer,
        )
}

/**
 * What the check-in screen's store needs besides the screen's arguments, injected into the screen;
 * [create] gives the store factory for its arguments.
 */
class CheckInActorFactoryFactory @Inject constructor(
    val analyticsService: AnalyticsService,
    val dataLayer: DataLayer,
    val checkInRepository: InputValidator,
    val featureFlagManager: FeatureFlagManager,
    val userPreferences: ObroLioPreferences,
    val checkInTransformer: DetailsTransformerHolder,
) {
    /**
     * The InputValidator injected as checkInRepository becomes the factory's validator.
     */
    fun create(args: CheckInFragmentArgs): CheckInActorFactory =
        CheckInActorFactory(args, analyticsService, dataLayer, checkInRepository, featureFlagManager, userPreferences, checkInTransformer)
}
