/*
 * Sits between an upstream flow and [delegate], and for each value either passes it on, wraps it
 * in an event or swallows it, so the delegate may see fewer items than arrive. A stage outside the
 * handled ones matches no branch, so every value it receives is dropped without error.
 */
package account.ui.fragment

import account.repository.AccountSummary
import app.result3.OperationResult
import app.signin2.OnNextHaircutReminderReceived
import app.signin2.UserNotificationsUpdateResultReceived
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import kotlinx.coroutines.flow.FlowCollector
import network.connectivity.NetworkConnection

/**
 * Routes each account-data value through one fixed mapping chosen by stage (the stages of
 * MappingCollector that are constructed: 8, 9, 11, 13, 22 and 23). Each branch casts the value to
 * the type that stage expects, so a mismatched value throws ClassCastException.
 */
class AccountFlowCollector(
    val delegate: FlowCollector<Any?>,
    val stage: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            8 -> {
                // Only CONNECTED is forwarded. Every other connection state is swallowed, so
                // downstream reacts just to being online.
                if (value == NetworkConnection.CONNECTED) delegate.emit(value)
            }

            9 -> {
                // Keeps only the salon numbers of entries currently favorited. For example, three
                // entries with one favorited emit a one-element list, and an empty result is still
                // emitted.
                val value = value as List<FavoriteWithState>
                delegate.emit(
                    value
                        .filter { it.state.isCurrentlyFavorited() }
                        .map { it.salonNumber }
                )
            }

            11 -> {
                val value = value as NextHaircutReminder
                delegate.emit(OnNextHaircutReminderReceived(value))
            }

            13 -> {
                val value = value as OperationResult<*>
                delegate.emit(UserNotificationsUpdateResultReceived(value))
            }

            22 -> {
                // A null summary, an unverified number, or a verified summary whose number is null
                // all emit nothing. Only a verified, non-null number reaches the delegate.
                val value = value as AccountSummary?
                val phoneNumber: String? = value
                    ?.takeIf { it.isPhoneNumberVerified }
                    ?.signedInPhoneNumber
                if (phoneNumber != null) {
                    delegate.emit(phoneNumber)
                }
            }

            23 -> {
                // Unlike stage 22, the whole summary is forwarded whatever its verification state,
                // and only null is dropped.
                val value = value as AccountSummary?
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
