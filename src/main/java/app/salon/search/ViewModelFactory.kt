/*
 * Builds the state holder for a store, with the type number given at construction choosing the
 * class. coroutineScope passes the scope, both channels, the state flow and the saved-state holder
 * through unchanged, and it also adds the feature-flag manager.
 */
package app.salon.search

import app.checkin8.GuestNumberViewModel
import app.checkin8.ReminderViewModel
import app.splash.ActionForwarder
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Creates one of several stores, selected by type.
class ViewModelFactory(private val featureFlagManager: FeatureFlagManager, private val type: Int) : StateCollectorOwner {
  /**
   * Type 0 gives SearchSortViewModel and type 3 gives ReminderViewModel. Every other value, including
   * negatives, falls back to ActionForwarder.
   */
  override fun coroutineScope(scope: CoroutineScope, actionChannel: ActionChannel, mutableStateFlow: MutableStateFlow<*>, eventChannel: EventChannel, savedStateMap: TaggedHolder): StateHolderBase =
    when (type) {
      // The generic cast is unchecked because of erasure, so a flow of the wrong state type fails
      // only when a value is read.
      0 -> SearchSortViewModel(scope, actionChannel, mutableStateFlow as MutableStateFlow<SortOrderFlags>, eventChannel, savedStateMap, featureFlagManager)
      // Types 1, 2 and 4 all build GuestNumberViewModel, and they differ only in the last
      // argument, which is 0, 1 or 2.
      1 -> GuestNumberViewModel(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap, featureFlagManager, 0)
      2 -> GuestNumberViewModel(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap, featureFlagManager, 1)
      // Casting to Any? makes no demand on the flow's element type.
      3 -> ReminderViewModel(scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap, featureFlagManager)
      4 -> GuestNumberViewModel(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap, featureFlagManager, 2)
      else -> ActionForwarder(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap, featureFlagManager)
    }
}
