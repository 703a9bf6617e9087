/*
 * Turns each reminder selection state into the period sheet's state: the state type's ordinal
 * picks a title and message resource pair, the options come from the view model's buildOptions,
 * and the result goes to downstream. Both fields are untyped and cast on every emit, so a wrong
 * object fails there.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.state

import app.checkin8.ReminderPeriodState
import app.checkin8.ReminderSelectionState
import app.checkin8.ReminderViewModel
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each reminder selection state of [source] (the view model) to the period sheet state and
 * emits it to [downstream].
 */
class ReminderPeriodCollector(
    val downstream: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as ReminderSelectionState
        val viewModel = source as ReminderViewModel
        // Ordinals 0 and 1 share a title and differ only in message; 2 has its own pair; any other
        // ordinal throws.
        val periodState = when (state.type.ordinal) {
            0 -> ReminderPeriodState(
                ResText(2131951960),
                ResText(2131951955),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            1 -> ReminderPeriodState(
                ResText(2131951960),
                ResText(2131951956),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            2 -> ReminderPeriodState(
                ResText(2131951959),
                ResText(2131951961),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            else -> throw NoWhenBranchMatchedException()
        }
        (downstream as FlowCollector<ReminderPeriodState>).emit(periodState)
    }
}
