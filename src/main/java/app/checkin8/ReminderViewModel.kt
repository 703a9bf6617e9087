/*
 * Drives a bottom sheet for choosing a reminder period in minutes, days or weeks. A feature flag
 * picks the mode: the default mode takes the period type from saved fragment arguments, while the
 * override modes force minutes or days. The selected row number lives in the state flow, row
 * clicks replace it, and each change is handed to a collector that rebuilds the rows through
 * buildOptions. Save emits an event matching the current type with the selected number.
 */
package app.checkin8

import androidx.lifecycle.SavedStateHandle
import app.checkin7.ReminderPeriodBottomSheetFragmentArguments
import app.items.AccountSingletonB
import app.items.DayRow
import app.items.MinuteRow
import app.items.NextHaircutSubheader
import app.items.MinuteRowBase
import app.items.WeekRow
import app.home.state.ReminderPeriodCollector
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.model.home.ReminderPeriodType
import debugsettings.ReminderInterval
import debugsettings.ReminderIntervalOption
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

public class ReminderViewModel(
  scope: CoroutineScope,
  actionChannel: ActionChannel,
  internalState: MutableStateFlow<Any?>,
  eventChannel: EventChannel,
  holder: TaggedHolder,
  featureFlags: FeatureFlagManager
) : StateHolderBase(
  scope,
  actionChannel,
  internalState,
  eventChannel,
  holder,
  featureFlags,
) {

  /**
   * Declared before periodType and the state flow, which both depend on it during construction.
   */
  private val periodMode: ReminderIntervalOption =
    featureFlags.readFeatureFlag(ReminderInterval.INSTANCE)
  private val periodType: ReminderPeriodType = when (periodMode) {
    // Throws if the holder's delegate is not a SavedStateHandle or if no arguments are stored
    // under this key.
    ReminderIntervalOption.DEFAULT -> requireNotNull(
      (holder.delegate as SavedStateHandle).get<ReminderPeriodBottomSheetFragmentArguments>("arguments_key")
    ).type

    ReminderIntervalOption.MINUTES -> ReminderPeriodType.MINUTE
    ReminderIntervalOption.DAYS -> ReminderPeriodType.DAY
  }

  /**
   * Starts on the period type's default selection.
   */
  internal val mutableInternalState: MutableStateFlow<ReminderSelectionState> by holder.stateIn(
    ReminderSelectionState(
      selectedRowNumber = periodType.defaultSelection,
      type = periodType,
    )
  )

  init {
    // Rebuilds the option rows on every internal state change.
    mutableInternalState
      .onEach(ReminderPeriodCollector(internalState, this)::emit)
      .launchIn(scope)
  }

  /**
   * Row clicks of any kind only replace selectedRowNumber; they do not check that the row matches
   * the current type.
   */
  override fun handleAction(action: Any) {
    when (action) {
      BackAction -> emitEvent(BackEvent)
      SaveAction -> when (mutableInternalState.value.type) {
        ReminderPeriodType.DAY -> emitEvent(
          SaveDayEvent(mutableInternalState.value.selectedRowNumber)
        )

        ReminderPeriodType.MINUTE -> emitEvent(
          SaveMinuteEvent(mutableInternalState.value.selectedRowNumber)
        )

        ReminderPeriodType.WEEK -> emitEvent(
          SaveWeekEvent(mutableInternalState.value.selectedRowNumber)
        )
      }

      is WeekRowClicked -> mutableInternalState.value =
        mutableInternalState.value.copy(selectedRowNumber = action.data.number)

      is MinuteRowClicked -> mutableInternalState.value =
        mutableInternalState.value.copy(selectedRowNumber = action.data.number)

      is DayRowClicked -> mutableInternalState.value =
        mutableInternalState.value.copy(selectedRowNumber = action.data.number)
    }
  }

  internal companion object {
    /**
     * Builds one row per number, marking a row selected only when its number equals the selected
     * one, so an out-of-range selection leaves none marked; every list ends with
     * AccountSingletonB. Example: MINUTE with selection 3 gives rows 1 to 10 with row 3 selected,
     * then AccountSingletonB.
     */
    internal fun buildOptions(
      viewModel: ReminderViewModel,
      state: ReminderSelectionState,
    ): List<MinuteRowBase> = when (state.type) {

      ReminderPeriodType.MINUTE -> listOf(
        *(1..10).map { number ->
          MinuteRow(
            id = "MINUTE_ROW$number",
            number = number,
            isSelected = (number == state.selectedRowNumber)
          )
        }.toTypedArray(),
        AccountSingletonB,
      )

      ReminderPeriodType.DAY -> {
        // Day 0 is only offered when the interval is overridden.
        val min = if (viewModel.periodMode == ReminderIntervalOption.DEFAULT) 1 else 0
        listOf(
          *(min..7).map { number ->
            DayRow(
              id = "DAY_ROW$number",
              number = number,
              isSelected = (number == state.selectedRowNumber)
            )
          }.toTypedArray(),
          AccountSingletonB,
        )
      }

      // Weeks get a NextHaircutSubheader before twelve rows numbered 1 to 12.
      ReminderPeriodType.WEEK -> listOf(
        NextHaircutSubheader,
        *(1..12).map { number ->
          WeekRow(
            id = "WEEK_ROW$number",
            number = number,
            isSelected = number == state.selectedRowNumber,
          )
        }.toTypedArray(),
        AccountSingletonB,
      )
    }
  }
}
