/*
 * Holds the check-in screen's state, seeded from the given details, op mods and source, and turns
 * screen actions into one-shot events or analytics calls. Each change to that state is passed
 * through the transformer holder and emitted to the shared internal state flow, in collection
 * launched in the given scope. Continue builds its progress event from the current state and the
 * repository's salon-open check.
 */
package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.analytics.source.FragmentScreen
import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class CheckInViewModel(
  scope: CoroutineScope,
  actionChannel: ActionChannel,
  internalState: MutableStateFlow<Any?>,
  eventChannel: EventChannel,
  holder: TaggedHolder,
  featureFlags: FeatureFlagManager,
  private val repository: DataLayer,
  private val navigator: AnalyticsService,
  details: CheckInDetails?,
  opMods: OpModsResult?,
  source: CheckedInSource,
  private val analytics: CheckInTransformerHolder
) : StateHolderBase(
  scope, actionChannel, internalState, eventChannel, holder, featureFlags
) {

  /**
   * Delegated to the holder's stateIn, which receives this initial value built from the
   * constructor arguments.
   */
  public val mutableInternalState: MutableStateFlow<CheckInState> by holder.stateIn(
    CheckInState(
      opModsResult = opMods,
      checkInDetails = details,
      source = source
    )
  )

  init {
    // Publishes every internal state change, transformed, to the view state.
    mutableInternalState
      .map { analytics.transform(it) }
      .onEach { internalState.emit(it) }
      .launchIn(scope)
  }

  override fun handleAction(action: Any) {
    when (action) {
      DismissAction -> emitEvent(DismissedEvent)
      CloseAction -> emitEvent(ClosedEvent)
      // Only logs a screen view; no event is emitted for this action.
      ImportantInfoAction -> navigator.logScreenView(FragmentScreen.IMPORTANT_INFO)
      // Does nothing when checkInDetails is null. The critical flag is true only if at least one
      // op mod is critical: a null result or null list gives null, and null == true is false.
      ContinueAction -> mutableInternalState.value.checkInDetails?.let { details ->
        emitEvent(
          ShowCheckInProgress(
            details,
            hasCriticalOpMods = mutableInternalState.value.opModsResult?.opModList?.any { it.isCritical } == true,
            source = mutableInternalState.value.source,
            wasReadyNextVisible = repository.isSalonOpen(details.salon)
          )
        )
      }
    }
  }
}
