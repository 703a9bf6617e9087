/*
 * Turns UI events into side effects. Each event object is matched by type and routed to one of the
 * callbacks passed in, or handled here when it needs the Context, the coroutine scope or the list
 * state. Map and phone events start external activities, the scroll event launches a coroutine,
 * and the snackbar event attaches to the activity's content view. Any object that matches no
 * branch throws NoWhenBranchMatchedException, so every event type sent here needs a branch.
 */
package app.checkin.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.address.CheckInComposeUtils
import app.checkin8.FeedbackFormEvent
import app.checkin8.NotificationsRequestEvent
import app.checkin8.OpenMap
import app.checkin8.PlacePhoneCall
import app.checkin8.ReminderFeedbackEvent
import app.checkin8.ScrollToTopEvent
import app.checkin8.SearchListEvent
import app.checkin8.ShowCheckIn
import app.checkin8.ShowImportantInformation
import app.checkin8.ShowNotificationsEvent
import app.checkin8.ShowReminderPeriodBottomSheetAction
import app.checkin8.ShowSalonDetailsAction
import app.checkin8.ShowSearchMap
import app.checkin8.ShowSignUp
import app.checkin8.ShowSnackbar
import app.checkin8.ShowWaitList
import app.checkin8.TaldaviaGateEvent
import logging.AppLogger
import app.ui2.SnackbarFactory

class SalonEventHandler(
    val context: Context, val scope: CoroutineScope,
    val showCheckIn: (Salon, CheckedInSource) -> Unit,
    val showReminderFeedbackCustomTab: () -> Unit,
    val showFeedbackForm: () -> Unit,
    val showImportantInformation: (OpModsResult?) -> Unit,
    val showNotifications: () -> Unit,
    val showNotificationsRequest: () -> Unit,
    val showReminderPeriodBottomSheet: (ReminderPeriodType) -> Unit,
    val showSalonDetails: (Int, Salon, SalonDetailsSource) -> Unit,
    val showSearchList: () -> Unit,
    val showSearchMap: (SearchSource) -> Unit,
    val showSignUp: (SignUpFeature) -> Unit,
    val showTaldaviaGate: () -> Unit,
    val showWaitList: (Int, List<*>) -> Unit,
    val lazyListState: LazyListState
) : Function1<Any, Unit> {

    override fun invoke(event: Any) {

        val context = context
        // Branches written without is compare by equality and are meant for singleton events. The
        // is branches test the type and read fields from the smart-cast event.
        when (event) {
            is OpenMap -> {
                val address = event.address
                // When the device has no app for the geo URI, startActivity throws
                // ActivityNotFoundException. The exception is caught and logged, so the tap does
                // nothing instead of crashing.
                try {
                    // The query text goes through Uri.encode so that spaces and commas in the
                    // address stay inside the q parameter.
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                                "geo:0,0?q=" + Uri.encode(
                                    "Example Salons, $address"
                                )
                            )
                        )
                    )
                } catch (c: ActivityNotFoundException) {
                    AppLogger.instance.log(
                        "Failed to launch map for location at $address."
                    )
                }
            }

            is PlacePhoneCall -> {
                val phoneNumber = event.phoneNumber
                try {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. A missing handler app is logged in the same way as the map case.
                    context.startActivity(
                        Intent(
                            "android.intent.action.DIAL", Uri.parse(
                                "tel:$phoneNumber"
                            )
                        )
                    )
                } catch (c: ActivityNotFoundException) {
                    AppLogger.instance.log(
                        "Failed to call number ($phoneNumber)."
                    )
                }
            }

            ScrollToTopEvent -> {
                // scrollToItem suspends, so it runs in a coroutine on the given scope. This branch
                // returns before the scroll finishes.
                scope.launch { lazyListState.scrollToItem(0) }
            }

            is ShowCheckIn -> {
                showCheckIn.invoke(event.salon, event.source)
            }

            ReminderFeedbackEvent -> {
                showReminderFeedbackCustomTab.invoke()
            }

            FeedbackFormEvent -> {
                showFeedbackForm.invoke()
            }

            is ShowImportantInformation -> {
                showImportantInformation.invoke(event.opsMods)
            }

            ShowNotificationsEvent -> {
                showNotifications.invoke()
            }

            is NotificationsRequestEvent -> {
                showNotificationsRequest.invoke()
            }

            is ShowReminderPeriodBottomSheetAction -> {
                showReminderPeriodBottomSheet.invoke(event.reminderPeriodType)
            }

            is ShowSalonDetailsAction -> {
                // listPosition is passed first, to match the callback's (Int, Salon,
                // SalonDetailsSource) parameter order.
                showSalonDetails.invoke(event.listPosition, event.salon, event.source)
            }

            SearchListEvent -> {
                showSearchList.invoke()
            }

            is ShowSearchMap -> {
                showSearchMap.invoke(event.source)
            }

            is ShowSignUp -> {
                showSignUp.invoke(event.signUpFeature)
            }

            is ShowSnackbar -> {
                // findActivity resolves the hosting activity from the context. The snackbar is
                // then attached to that activity's android.R.id.content view.
                val activity = CheckInComposeUtils.findActivity(context)
                val group = activity.findViewById<ViewGroup>(android.R.id.content)
                val bar = SnackbarFactory.makeFromResource(
                    group,
                    event.titleRes
                )
                bar.show()
            }

            is TaldaviaGateEvent -> {
                showTaldaviaGate.invoke()
            }

            is ShowWaitList -> {
                // placeInLine and waitList are passed on as given. The callback accepts a List of
                // any element type.
                showWaitList.invoke(event.placeInLine, event.waitList)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
