/*
 * Reruns HomeContent with the navigation callbacks, the HomeViewModel and the modifier captured at
 * construction, using the composer it is invoked with. It works the same way as CheckInListContent
 * but carries two flag words.
 */
package app.checkin.ui2

import actions.AppCloseAction
import app.signin.CallbackDispatcher
import app.signin.FragmentFunctionReference
import home.HomeViewModel
import androidx.compose.ui.Modifier
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import app.checkin7.SalonDetailsSelectedLambda

class CheckInScreenContent(
    val showCheckIn: FragmentFunctionReference,
    val showFeedbackForm: AppCloseAction,
    val showImportantInformation: CallbackDispatcher,
    val showNotifications: AppCloseAction,
    val showNotificationsRequest: AppCloseAction,
    val showReminderFeedbackCustomTab: AppCloseAction,
    val showReminderPeriodBottomSheet: CallbackDispatcher,
    val showSalonDetails: SalonDetailsSelectedLambda,
    val showSearchList: AppCloseAction,
    val showSearchMap: CallbackDispatcher,
    val showSignUp: CallbackDispatcher,
    val showTaldaviaGate: AppCloseAction,
    val showWaitList: FragmentFunctionReference,
    val viewModel: HomeViewModel,
    val modifier: Modifier,
    val capture2: Int,
    val capture: Int
) : Function2<Composer, Int, Unit> {

    /**
     * capture2 is the first flag word here and is the one that gets or 1. The fields are declared
     * in that same order, so swapping the two at construction would move the set low bit into the
     * second word. The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {

        HomeContent(
            showCheckIn,
            showFeedbackForm,
            showImportantInformation,
            showNotifications,
            showNotificationsRequest,
            showReminderFeedbackCustomTab,
            showReminderPeriodBottomSheet,
            showSalonDetails,
            showSearchList,
            showSearchMap,
            showSignUp,
            showTaldaviaGate,
            showWaitList,
            viewModel,
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(capture2 or 1),
            ComposeUtils.updateChangedFlags((capture))
        )
    }

}
