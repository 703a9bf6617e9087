/*
 * Builds the important information screen's store. When the store machinery calls coroutineScope,
 * it gets an app.checkin8.CheckInViewModel fed with the store's scope, channels, state flow and
 * saved state. It also receives the screen's check-in details, op mods and source, plus the flag
 * manager, data layer, analytics and transformer read from homeService.
 */
package checkin

import app.checkin7.ImportantInfoFragmentArgs
import app.checkin8.CheckInViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import services.HomeService

/**
 * Builds the important information screen's state holder (app.checkin8.CheckInViewModel) for the
 * screen's arguments, with what the screen was given ([homeService]).
 */
class ImportantInfoActorFactory(
    private val args: ImportantInfoFragmentArgs,
    private val homeService: HomeService,
) : StateCollectorOwner {

    /**
     * The state flow is cast unchecked to an Any?-typed flow, so no state type is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase =
        CheckInViewModel(
            scope,
            actionChannel,
            mutableStateFlow as MutableStateFlow<Any?>,
            eventChannel,
            savedStateMap,
            homeService.featureFlagManager,
            homeService.dataLayer,
            homeService.analyticsService,
            args.checkInDetails,
            args.opMods,
            args.source,
            homeService.transformer,
        )
}
