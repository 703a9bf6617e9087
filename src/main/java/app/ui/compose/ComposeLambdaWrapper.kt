/*
 * Re-runs one of many rendering calls from a single stored object, so that one class can stand
 * behind banners, fragments, search widgets and navigation pieces alike. Each instance keeps a
 * flags integer, a case number and two untyped values. When invoked with the composer parameter,
 * it derives new flags from the stored ones and uses the case number to pick one of thirty
 * branches. Each branch casts receiver and argument to the types its callee needs, then forwards
 * them with the composer and the derived flags. The changed integer handed to invoke is never
 * read.
 */
package app.ui.compose

import app.address.CheckInComposeUtils
import app.airship.AppUtils
import app.banner.LazyListScrolling
import app.callback.ClickCallback
import app.common.ConfirmationDialogBase
import app.common.ProximityState
import app.holder.ConstrainBinder
import app.messagebanner.MessageBannerState
import app.notice.ClosingSoonNoticeState
import app.screen.ScreenActionsLambda
import app.search2.ByCustomTermState
import app.search2.ByLocationState
import app.search2.LabelledFilter
import app.search2.MaxHeightLayouts
import app.search2.SalonActionAffordance
import app.security.AppHelpers
import app.security.UiSupport
import app.signin.CommSettingsAction
import app.signin.state.ExitConfirmationPrompt
import app.signin.state.SignInFailure
import app.signin2.CommSettingsState
import app.signin2.CompleteProfileState
import app.signin2.DisplaySettingsState
import app.signin2.LegalAndPrivacyState
import app.signin2.ListScreenState
import app.signin2.MigrationFailedState
import app.signin2.PrivacySettingsState
import app.signin2.SignInState
import app.splash.MetadataState
import app.ui.actions.ScreenBackAction
import app.ui.actions.ForwardActionFunction
import app.ui.screen.ActionLambda
import app.util4.UiHelpers
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment
import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import com.obrolio.android.account.ui.fragment.SignInFragment
import com.obrolio.android.account.ui.fragment.pi.PersonalInfoFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment

/**
 * Restart lambda shared by several composables: [caseIndex] selects the composable that is
 * called again with the captured [receiver] and [argument].
 */
class ComposeLambdaWrapper(
    val changedFlags: Int,
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : Function2<Y.l, Int, Unit> {

    /**
     * Stores callback as receiver and modifier as argument. Branches that read argument as k0.o_2
     * therefore get the modifier from this constructor.
     */
    constructor(modifier: k0.o_2, callback: ClickCallback, changedFlags: Int, caseIndex: Int)
        : this(changedFlags, caseIndex, callback, modifier)

    /**
     * Needed for the casts to function types in cases 5 and 20 and to Map<String, Any> in case 24.
     * Because of erasure, those casts check only the outer interface.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Y.l, changed: Int) {
        // Flags passed on to the restarted composable call
        val updatedFlags = Y.d_2.b0(changedFlags or 1)
        // The derived flags come from changedFlags with its lowest bit forced on, so 4 becomes 5
        // and 5 stays 5, before Y.d_2.b0 is applied. The same stored values are reused on every
        // invoke. If receiver or argument is null or of the wrong type for the chosen case, the
        // cast throws.
        when (caseIndex) {
            // Case 0 pairs the haircut reminder banner state with a k0.o_2 argument and calls
            // app.airship.AppUtils.Banner, the AppUtils named by the import.
            0 -> {
                val state = receiver as AccountHaircutReminderBannerState
                AppUtils.Banner(state, argument as k0.o_2, composer, updatedFlags)
            }
            1 -> {
                val state = receiver as ConstrainBinder
                val modifier = argument as k0.o_2
                UiHelpers.renderItem(state, modifier, composer, updatedFlags)
            }
            2 -> {
                val state = receiver as ProximityState
                val modifier = argument as k0.o_2
                CheckInComposeUtils.SalonNameAndProximity(state, modifier, composer, updatedFlags)
            }
            // This case names app.util5.AppUtils in full, because the imported AppUtils resolves
            // to the app.airship one used in case 0.
            3 -> {
                val state = receiver as ConfirmationDialogBase
                val action = argument as ForwardActionFunction
                app.util5.AppUtils.StateActionBar(state, action, composer, updatedFlags)
            }
            // Cases 4 to 6 all expect a CommSettingsFragment receiver. Only the case number
            // decides which of its three methods runs and how argument is cast.
            4 -> {
                val fragment = receiver as CommSettingsFragment
                val state = argument as CommSettingsState
                fragment.renderContent(state, composer, updatedFlags)
            }
            5 -> {
                val fragment = receiver as CommSettingsFragment
                // The cast confirms only that argument is a Function1. A function built for a
                // different parameter type fails only when the fragment calls it.
                val actionRunner = argument as (ForwardActionFunction) -> Unit
                fragment.renderClickable(actionRunner, composer, updatedFlags)
            }
            6 -> {
                val fragment = receiver as CommSettingsFragment
                val onClick = argument as CommSettingsAction
                fragment.renderActionClickable(onClick, composer, updatedFlags)
            }
            // Cases 7 and 8 mirror cases 16 and 17: the same fragment receiver gets either a
            // screen state for renderContent or a ConfirmationDialogBase for renderDialog.
            7 -> {
                val fragment = receiver as CompleteProfileFragment
                val state = argument as CompleteProfileState
                fragment.renderContent(state, composer, updatedFlags)
            }
            8 -> {
                val fragment = receiver as CompleteProfileFragment
                val state = argument as ConfirmationDialogBase
                fragment.renderDialog(state, composer, updatedFlags)
            }
            9 -> {
                val fragment = receiver as DisplaySettingsFragment
                val state = argument as DisplaySettingsState
                fragment.renderContent(state, composer, updatedFlags)
            }
            10 -> {
                val fragment = receiver as LegalAndPrivacyFragment
                val state = argument as LegalAndPrivacyState
                fragment.renderContent(state, composer, updatedFlags)
            }
            // Cases 11 to 13 share a MigrationFailedFragment receiver and differ in argument type:
            // screen state, sign-in failure, or a k0.o_2 value for the header.
            11 -> {
                val fragment = receiver as MigrationFailedFragment
                val state = argument as MigrationFailedState
                fragment.renderContent(state, composer, updatedFlags)
            }
            12 -> {
                val fragment = receiver as MigrationFailedFragment
                val failure = argument as SignInFailure
                fragment.renderFailure(failure, composer, updatedFlags)
            }
            13 -> {
                val fragment = receiver as MigrationFailedFragment
                val modifier = argument as k0.o_2
                fragment.renderHeader(modifier, composer, updatedFlags)
            }
            // Cases 14 and 15 both use PrivacySettingsFragment. An ExitConfirmationPrompt argument
            // goes to renderExitPrompt, and a PrivacySettingsState argument goes to renderContent.
            14 -> {
                val fragment = receiver as PrivacySettingsFragment
                val state = argument as ExitConfirmationPrompt
                fragment.renderExitPrompt(state, composer, updatedFlags)
            }
            15 -> {
                val fragment = receiver as PrivacySettingsFragment
                val state = argument as PrivacySettingsState
                fragment.renderContent(state, composer, updatedFlags)
            }
            16 -> {
                val fragment = receiver as SignInFragment
                val state = argument as SignInState
                fragment.renderContent(state, composer, updatedFlags)
            }
            17 -> {
                val fragment = receiver as SignInFragment
                val state = argument as ConfirmationDialogBase
                fragment.renderDialog(state, composer, updatedFlags)
            }
            18 -> {
                val fragment = receiver as PersonalInfoFragment
                val state = argument as ListScreenState
                fragment.renderScreen(state, composer, updatedFlags)
            }
            // The receiver and callback are passed unchanged to UiSupport.observeDestinations.
            19 -> {
                val navController = receiver as q2.I_2
                val callback = argument as ActionLambda
                UiSupport.observeDestinations(navController, callback, composer, updatedFlags)
            }
            20 -> {
                val content = receiver as g0.a_2
                // This is an unchecked function-type cast. A callback that does not accept Int
                // fails only when MeasureMaxHeight calls it.
                val sizing = argument as (Int) -> Unit
                MaxHeightLayouts.MeasureMaxHeight(content, sizing, composer, updatedFlags)
            }
            // Cases 21 to 23 each pair a search state with a k0.o_2 argument and call the matching
            // SalonActionAffordance function.
            21 -> {
                val state = receiver as LabelledFilter
                val modifier = argument as k0.o_2
                SalonActionAffordance.FilterLabel(state, modifier, composer, updatedFlags)
            }
            22 -> {
                val state = receiver as ByLocationState
                val modifier = argument as k0.o_2
                SalonActionAffordance.ByLocationContent(state, modifier, composer, updatedFlags)
            }
            23 -> {
                val state = receiver as ByCustomTermState
                val modifier = argument as k0.o_2
                SalonActionAffordance.ByCustomTermContent(state, modifier, composer, updatedFlags)
            }
            24 -> {
                // The cast checks only that receiver is a Map. Non-String keys or unexpected
                // values surface later, inside MapMarkers.
                val bindings = receiver as Map<String, Any>
                val callback = argument as ScreenActionsLambda
                SalonActionAffordance.MapMarkers(bindings, callback, composer, updatedFlags)
            }
            25 -> {
                val fragment = receiver as MetadataFragment
                val state = argument as MetadataState
                fragment.renderState(state, composer, updatedFlags)
            }
            // Here the argument is read first as the k0.o_2 value, and the receiver is cast to
            // ScreenBackAction. NavigationIcon takes them in that order, the reverse of the
            // receiver-then-argument order most branches use.
            26 -> {
                val modifier = argument as k0.o_2
                val actionRunner = receiver as ScreenBackAction
                ConstrainBinder.NavigationIcon(modifier, actionRunner, composer, updatedFlags)
            }
            27 -> {
                val state = receiver as MessageBannerState
                val modifier = argument as k0.o_2
                LazyListScrolling.MessageBanner(state, modifier, composer, updatedFlags)
            }
            28 -> {
                val content = receiver as g0.a_2
                val modifier = argument as k0.o_2
                // ThemedContent takes the k0.o_2 argument before the g0.a_2 receiver, so the
                // stored order is swapped when forwarding.
                UiSupport.ThemedContent(modifier, content, composer, updatedFlags)
            }
            else -> {
                // Every case number outside 0 to 28, including negatives such as -1 and larger
                // values such as 29, lands here. Receiver must then be a ClosingSoonNoticeState,
                // or the cast throws.
                val state = receiver as ClosingSoonNoticeState
                val modifier = argument as k0.o_2
                AppHelpers.ClosingSoonNotice(state, modifier, composer, updatedFlags)
            }
        }
    }
}
