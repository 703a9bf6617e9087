/*
 * Turns the untyped values of an upstream flow into what a downstream collector expects, with the
 * conversion picked by the integer stage fixed at construction. Each emit call casts the incoming
 * value to the type its stage assumes. It then forwards one of three things to delegate: a wrapped
 * event, a filtered or rebuilt value, or nothing at all. A value of the wrong type for its stage
 * fails at the cast, so the producer and the stage number have to agree.
 */
package account.ui.fragment

import account.repository.AccountSummary
import W1.F_2
import W1.G_2
import W1.b_2
import W1.h
import W1.i_2
import app.deeplink2.AppsFlyerDeepLink
import app.deeplink2.SelfCheckIn
import app.home.model.ProfileResult
import app.lifecycle2.ProcessState
import app.result3.OperationResult
import app.result.DataResult
import app.result.ErrorResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.signup.feature.Nearby
import app.signin2.CityChanged
import app.signin2.ConfirmClicked
import app.signin2.ContinueClicked
import app.signin2.FavoriteSalonsReceived as FavoriteSalonsReceivedEvent
import app.checkin8.FirstNameChanged
import app.signin2.GreatStuffPermissionsUpdate
import app.checkin8.LastNameChanged
import app.signin2.OnNextHaircutReminderReceived
import app.signin2.OnProfileResultReceived
import app.checkin8.OnProfileResultReceived2
import app.signin2.PostalCodeChanged
import app.signin2.StateChanged
import app.signin2.TextChanged
import app.signin2.UserNotificationsUpdateResultReceived
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.FlowCollector
import network.connectivity.NetworkConnection
import app.util6.w
import Y.h

/**
 * Holds no mutable state beyond its two constructor values, so an instance always applies the same
 * single mapping.
 */
class MappingCollector(
    val delegate: FlowCollector<Any?>,
    val stage: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends until delegate.emit returns, so the downstream collector's pace carries back to the
     * upstream producer; stages that skip emitting drop the value silently.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                // Stages 0 to 3, 5 and 7 wrap a text value, unchanged, in a stage-specific event.
                val value = value as String

                delegate.emit(FirstNameChanged(value))
            }

            1 -> {
                val value = value as String

                delegate.emit(LastNameChanged(value))
            }

            2 -> {
                val value = value as String

                delegate.emit(CityChanged(value))
            }

            3 -> {
                val value = value as String

                delegate.emit(StateChanged(value))
            }

            4 -> {
                // The Unit payload carries no data, so only the parameterless click event is
                // forwarded.
                val value = value as Unit

                delegate.emit(ContinueClicked)
            }

            5 -> {
                val value = value as String

                delegate.emit(PostalCodeChanged(value))
            }

            6 -> {
                val value = value as Unit

                delegate.emit(ConfirmClicked)
            }

            7 -> {
                val value = value as String

                delegate.emit(TextChanged(value))
            }

            8 -> {
                // Compares without a cast, so a value of any type is accepted, but only CONNECTED
                // is passed on; every other connection state is dropped.
                if (value == NetworkConnection.CONNECTED) delegate.emit(value)
            }

            9 -> {
                // Keeps input order: three favorites of which two are currently favorited yield a
                // list of those two salon numbers, and no match still emits an empty list.
                val value = value as List<FavoriteWithState>
                delegate.emit(
                    value
                        .filter { it.state.isCurrentlyFavorited() }
                        .map { it.salonNumber }
                )
            }

            10 -> {
                // Stages 10 and 15 wrap the same ProfileResult type in two different event
                // classes.
                val value = value as ProfileResult
                delegate.emit(OnProfileResultReceived2(value))
            }

            11 -> {
                val value = value as NextHaircutReminder
                delegate.emit(OnNextHaircutReminderReceived(value))
            }

            12 -> {
                val value = value as Boolean
                delegate.emit(GreatStuffPermissionsUpdate(value))
            }

            13 -> {
                val value = value as OperationResult<*>
                delegate.emit(UserNotificationsUpdateResultReceived(value))
            }

            14 -> {
                val value = value as DataResult<List<Salon>>
                delegate.emit(FavoriteSalonsReceivedEvent(value))
            }

            15 -> {
                val value = value as ProfileResult
                delegate.emit(OnProfileResultReceived(value))
            }

            16 -> {
                val value = value as DataResult<*>
                // Drops loading states so downstream only sees settled results; error and loaded
                // results pass through unchanged.
                if (value !is LoadingResult) {
                    delegate.emit(value)
                }
            }

            17 -> {
                // Rebuilds the result with the same kind and error, wrapping the salon list in
                // Nearby; error and loading keep missing data as null, while loaded assumes a
                // non-null list.
                delegate.emit(
                    when (val _data: DataResult<*> = value as DataResult<*>) {
                        is ErrorResult -> ErrorResult(
                            data = (_data.data as List<Salon>?)?.let(::Nearby),
                            error = _data.error,
                        )

                        is LoadedResult -> LoadedResult(data = Nearby((_data.data as List<Salon>)))

                        is LoadingResult -> LoadingResult(
                            data = (_data.data as List<Salon>?)?.let(::Nearby),
                        )
                    })
            }

            18 -> {
                val value = value as DataResult<*>
                if (value !is LoadingResult) {
                    delegate.emit(value)
                }
            }

            19 -> {
                // A null value is dropped rather than forwarded.
                val value = value as String?
                if (value != null) {
                    delegate.emit(value)
                }
            }

            20 -> {
                val value = value as ProcessState
                // Only a move to the foreground produces a Unit signal; every other process state
                // emits nothing.
                if (value == ProcessState.FOREGROUNDED) {
                    delegate.emit(Unit)
                }
            }

            21 -> {
                val value = value as AccountSummary?
                val phoneNumber: String? = value?.signedInPhoneNumber
                // Emits only when an account summary exists and it has a signed-in number.
                if (phoneNumber != null) {
                    delegate.emit(phoneNumber)
                }
            }

            22 -> {
                // Stricter than stage 21: an unverified number yields null and is dropped.
                val value = value as AccountSummary?
                val phoneNumber: String? = value
                    ?.takeIf { it.isPhoneNumberVerified }
                    ?.signedInPhoneNumber
                if (phoneNumber != null) {
                    delegate.emit(phoneNumber)
                }
            }

            23 -> {
                val value = value as AccountSummary?
                if (value != null) {
                    delegate.emit(value)
                }
            }

            24 -> {
                if (value == NetworkConnection.CONNECTED) delegate.emit(value)
            }

            25 -> {
                // Same shape as stage 17, but each list passes through w instead of Nearby.
                delegate.emit(
                    when (val _data: DataResult<*> = value as DataResult<*>) {
                        is ErrorResult -> ErrorResult(
                            data = (_data.data as List<Salon>?)?.w(),
                            error = _data.error,
                        )

                        is LoadedResult -> LoadedResult(data = (_data.data as List<Salon>).w())
                        is LoadingResult -> LoadingResult(
                            data = (_data.data as List<Salon>?)?.w(),
                        )
                    })
            }

            26 -> {
                // Two cases throw the value they hold, so the exception leaves emit and ends the
                // collection; one case forwards its held value; the remaining case throws
                // IllegalStateException.
                delegate.emit(
                    when (val value = value as F_2) {
                        is i_2 -> throw value.a

                        is h -> throw value.a

                        is b_2 -> value.a

                        is G_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    })
            }

            27 -> {
                // Takes the data whatever the result kind, so a loading or error result without
                // data emits an empty list.
                delegate.emit(((value as DataResult<*>).data as List<*>?) ?: emptyList())
            }

            28 -> {
                val value = value as List<Salon>
                // Copies each salon with its phone number cleared
                delegate.emit(value.map { it.copy(phoneNumber = null) })
            }

            else -> {
                // Handles every stage not listed above, including negative numbers and any number
                // above 28.
                val value = value as AppsFlyerDeepLink
                delegate.emit(
                    when {
                        // The campaign must match exactly, case included; any other campaign emits
                        // null rather than nothing, so downstream must accept null.
                        value.campaign == "Self Check In" -> SelfCheckIn(salonNumber = value.jsonObject.getString("salon_number")!!)

                        else -> null
                    }
                )
            }
        }
    }
}
