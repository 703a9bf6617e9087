/*
 * Adapts each value sent to this collector into a different value, or into nothing, and forwards
 * the result to a wrapped collector, using an integer selector that is fixed at construction.
 * `emit` is the only entry point. Each branch casts the value to the type it expects, so a value
 * of the wrong type throws a ClassCastException. Case 0 instead sends a nested flow's items to the
 * delegate through `mapAsync`. Any selector outside 0 to 28 emits DismissAction.
 */
package app.home.state

import app.checkin5.CheckInResult
import app.checkin8.BackAction
import app.checkin8.CancelAction
import app.checkin8.ClearAction
import app.checkin8.ConfirmAction
import app.checkin8.ContinueAction
import app.checkin8.DismissAction
import app.checkin8.EmailInputTextChanged
import app.checkin8.FeedbackInputTextChanged
import app.checkin8.FirstNameInputTextChanged
import app.checkin8.LastNameChanged
import app.checkin8.NameTextChanged
import app.checkin8.PhoneNumberChanged
import app.checkin8.PhoneNumberTextChanged
import app.checkin8.ResetAction
import app.checkin8.RetryAction
import app.checkin8.SaveAction
import app.salon.search.CheckInResultReceived
import app.salon.search.NetworkConnectionChanged
import app.salon.search.SalonSearchStateReceived
import app.salon.search.SortOrderFlags
import app.salon.search.UrgentInfoState
import app.search.SalonSearchState
import com.obrolio.android.core.model.search.SearchSortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.connectivity.NetworkConnection
import kotlin.Pair

// Several mapping collectors share this class; `case` selects which mapping is applied before forwarding to `delegate`.
class SuspendMapper(
    val delegate: FlowCollector<Any?>,
    val case: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (case) {
            // The value must itself be a Flow, whose items reach the delegate rather than the flow
            // object.
            0 -> mapAsync(value as Flow<*>)

            // Null values are dropped, and non-null values pass through unchanged.
            1 -> value?.let { delegate.emit(it) }

            2 -> {
                // DISTANCE yields SortOrderFlags(true, false), ESTIMATED_WAIT_TIME yields (false,
                // true), and any other order yields (false, false).
                val sortOrder = value as SearchSortOrder
                delegate.emit(
                    SortOrderFlags(sortOrder == SearchSortOrder.DISTANCE, sortOrder == SearchSortOrder.ESTIMATED_WAIT_TIME)
                )
            }

            3 -> delegate.emit(NetworkConnectionChanged(value as NetworkConnection))

            4 -> delegate.emit(CheckInResultReceived(value as CheckInResult))

            // Type erasure means this cast checks only that the value is a List, not the types of
            // its elements.
            5 -> delegate.emit(UrgentInfoState(value as List<ShareableSalon>))

            6 -> delegate.emit(SalonSearchStateReceived(value as SalonSearchState))

            // A null holder or a null label emits nothing.
            7 -> (value as LabelHolder?)?.label?.let { delegate.emit(it) }

            // The whole pair is forwarded, not just its first element, and only when its second
            // element equals NEW_DATA.
            8 -> if ((value as Pair<*, *>).second == Status.NEW_DATA) delegate.emit(value)

            // A true value is dropped, and a false value becomes Unit.
            9 -> if (!(value as Boolean)) delegate.emit(Unit)

            // These branches ignore the value and emit a fixed action; some actions repeat, so
            // cases 11 and 14 both emit BackAction.
            10 -> delegate.emit(ConfirmAction)

            11 -> delegate.emit(BackAction)

            12 -> delegate.emit(SaveAction)

            13 -> delegate.emit(CancelAction)

            14 -> delegate.emit(BackAction)

            15 -> delegate.emit(NameTextChanged(value as String))

            16 -> delegate.emit(RetryAction)

            17 -> delegate.emit(PhoneNumberTextChanged(value as String))

            18 -> delegate.emit(ContinueAction)

            19 -> delegate.emit(ConfirmAction)

            20 -> delegate.emit(CancelAction)

            21 -> delegate.emit(EmailInputTextChanged(value as String))

            22 -> delegate.emit(ClearAction)

            23 -> delegate.emit(FeedbackInputTextChanged(value as String))

            24 -> delegate.emit(DismissAction)

            25 -> delegate.emit(FirstNameInputTextChanged(value as String))

            26 -> delegate.emit(LastNameChanged(value as String))

            27 -> delegate.emit(PhoneNumberChanged(value as String))

            28 -> delegate.emit(ResetAction)

            else -> delegate.emit(DismissAction)
        }
    }

    suspend fun mapAsync(flow: Flow<*>) {
        flow.collectInto(delegate)
    }
}
