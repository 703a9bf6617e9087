/*
 * Keeps a wait list screen's place in line and wait list in step with the check-in data layer.
 * Initial values come from the WaitListArgs navigation arguments. Check-in results then arrive as
 * OnCheckInResultReceived2 actions through actionChannel, and handleAction either updates state or
 * emits WaitListClosed. Each state is transformed by detailsTransformerHolder and emitted to
 * stateFlow.
 */
package home

import com.obrolio.android.core.model.checkinstatus.CheckInState
import app.data.DataLayer
import details.DetailsTransformerHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import navargs.WaitListArgs
import navargs.navArgs
import app.support2.TaggedHolder
import app.store.StateHolderBase

class WaitListViewModel(
  scope: CoroutineScope,
  actionChannel: Yc.y_2<WaitListAction>,
  stateFlow: Zc.j0_2<WaitListViewState>,
  eventChannel: Yc.k<WaitListEvent>,
  delegates: TaggedHolder,
  featureFlagManager: FeatureFlagManager,
  dataLayer: DataLayer,
  val detailsTransformerHolder: DetailsTransformerHolder,
) : StateHolderBase(
  scope, 
  actionChannel, 
  stateFlow, 
  eventChannel, 
  delegates, 
  featureFlagManager) {

  /**
   * The navigation arguments are read once, while the initial state is built.
   */
  private val mutableInternalState: kotlinx.coroutines.flow.MutableStateFlow<WaitListState2> by delegates.stateIn(
    lazy { delegates.navArgs<WaitListArgs>() }.let { args ->
      WaitListState2(
        placeInLine = args.value.placeInLine,
        waitList = args.value.waitList,
      )
    }
  )
  
  init {
    // Check-in updates go through actionChannel, so handleAction alone changes state.
    dataLayer.checkInDataLayer.observeCheckInFlow()
      .map { OnCheckInResultReceived2(it) }
      .onEach((actionChannel as kotlinx.coroutines.channels.SendChannel<Any?>)::send)
      .launchIn(scope)

    // Each state change is transformed and pushed to stateFlow.
    mutableInternalState
      .map { detailsTransformerHolder.transform(it) }
      .onEach { stateFlow.emit(it) }
      .launchIn(scope)
  }

  override fun handleAction(action: Any) {
    when (action) {
      is OnCheckInResultReceived2 -> {
        // A missing result or a haircut under way closes the wait list. Every other state refreshes
        // placeInLine and waitList.
        when (action.checkInResult?.checkInState) {
          null ->
            emitEvent(WaitListClosed)

          CheckInState.HAIRCUT -> {
            emitEvent(WaitListClosed)
          }

          else -> {
            mutableInternalState.value = mutableInternalState.value.copy(
              placeInLine = action.checkInResult!!.placeInLine,
              waitList = action.checkInResult.waitList
            )
          }
        }
      }

      // CloseWaitList emits the same WaitListClosed event as a null or HAIRCUT result.
      CloseWaitList -> emitEvent(WaitListClosed)
    }
  }
}
