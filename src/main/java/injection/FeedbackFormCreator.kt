/*
 * Builds the feedback form's store. The four services are captured at construction. Each
 * coroutineScope call combines them with the scope, the channels, the state flow and the
 * saved-state holder it receives, and returns a new ContactInfoViewModel.
 */
package injection

import app.analytics.firebase.AnalyticsService
import app.checkin8.ContactInfoViewModel
import app.core2.InputValidator
import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the feedback form's store (ContactInfoViewModel) from the services it shares. */
class FeedbackFormCreator(
    private val featureFlagManager: FeatureFlagManager,
    private val analytics: AnalyticsService,
    private val dataLayer: DataLayer,
    private val inputValidator: InputValidator,
) : StateCollectorOwner {
    /**
     * Generics are erased, so this cast is not checked: it only widens the star-projected flow to
     * the MutableStateFlow<Any?> type the view model declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = ContactInfoViewModel(
        scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap,
        featureFlagManager, analytics, dataLayer, inputValidator,
    )
}
