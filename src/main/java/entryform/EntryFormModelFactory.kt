/*
 * Builds the sweepstakes entry form's store from the view model's scope, channels, state flow and
 * saved state, plus the injected flag, content, helper and repository services.
 */
package entryform

import app.checkin8.TaldaviaViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import content.ContentService
import factories.FactoryLambda
import featureflags.FeatureFlagManager
import formsupport.EntryFormHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import taldavia.TaldaviaRepositoryRef

/** Makes the sweepstakes entry form's store (TaldaviaViewModel). */
class EntryFormModelFactory(
    private val featureFlagManager: FeatureFlagManager,
    private val contentService: ContentService,
    private val helper: EntryFormHelper,
    private val repository: TaldaviaRepositoryRef,
    private val transformerFactory: FactoryLambda,
) : StateCollectorOwner {
    /**
     * transformerFactory is invoked on every call, so each store made here gets its own new
     * transformer. The state flow is cast unchecked to MutableStateFlow<Any?>, so any state type
     * passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = TaldaviaViewModel(
        scope,
        actionChannel,
        mutableStateFlow as MutableStateFlow<Any?>,
        eventChannel,
        savedStateMap,
        featureFlagManager,
        contentService,
        helper,
        repository,
        transformerFactory(),
    )
}
