/*
 * Acts as a Composer callback that calls one of many composables, chosen by switchIndex. Indexes 0
 * to 17 each have their own branch, and any other value falls to the last branch. Each branch
 * casts the two Any fields to the types its target composable expects, so a holder built with the
 * wrong pair throws ClassCastException when invoked. Every branch passes the stored flags with the
 * lowest bit set, normalised by updateChangedFlags, together with the composer it receives.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util2.UiUtils
import app.util3.AppHelpers
import app.util4.UiHelpers
import app.checkin6.GuestItem
import app.checkin6.HomeHeader
import app.checkin6.OfflineBanner
import app.checkin6.ProgressBarListItem
import app.checkin6.SecondaryCheckedInSalonCard
import app.checkin6.UrgentBanner
import app.checkin6.WaitItemBase
import app.checkin6.WaitTimeState
import app.checkin.ui2.HomeEventHandler
import app.checkin8.CheckInProgressState
import app.checkin8.TaldaviaEntryFormState
import com.obrolio.android.core.ui.util.Text
import app.solvalin.MarchMadnessOptIn
import app.solvalin.TaldaviaState
import app.loading.ServiceBadge
import app.holder.ConstrainBinder
import app.address.CheckInComposeUtils
import app.security.UiSupport
import app.checkin.state.CheckInTypeState
import app.progress.ProgressIndicators
import di.ResultFactory
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment

// Restart lambda shared by several composables; switchIndex selects which one is re-invoked.
class ComposeLambdaDispatcher(
    val changedFlags: Int,
    val switchIndex: Int,
    val stateHolder: Any,
    val callbackOrModifier: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes switchIndex to 5. It stores state in stateHolder and the click callback in
     * callbackOrModifier, which matches the casts in branch 5.
     */
    constructor(
        onViewWaitListClick: () -> Unit,
        state: WaitTimeState,
        changedFlags: Int,
    ) : this(changedFlags, 5, state, onViewWaitListClick)

    /**
     * The flags passed on come from construction, not from the changed argument. For example,
     * stored flags of 6 become 6 or 1 = 7 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (switchIndex) {
            // This is the only branch whose pair is a colour list and a float provider rather than
            // a state and a Modifier.
            0 -> {
                val colors = stateHolder as List<Color>
                val offsetPxProvider = callbackOrModifier as () -> Float
                UiHelpers.renderActionList(colors, offsetPxProvider, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                val state = stateHolder as ServiceBadge
                val modifier = callbackOrModifier as Modifier
                CheckInComposeUtils.WaitTimeFooter(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            2 -> {
                val state = stateHolder as UiSupport
                val modifier = callbackOrModifier as Modifier
                // This AppHelpers is the fully qualified app.security class. It is not the
                // imported app.util3.AppHelpers that branches 7 and 16 use, so the two must not be
                // swapped.
                app.security.AppHelpers.ScreenContent(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                val state = stateHolder as HomeHeader
                val modifier = callbackOrModifier as Modifier
                app.airship.AppUtils.StateContent(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val state = stateHolder as OfflineBanner
                val modifier = callbackOrModifier as Modifier
                UiUtils.ErrorScreen(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            // Here the callback sits in callbackOrModifier and the state in stateHolder. The call
            // then passes them in the order callback, state.
            5 -> {
                val onViewWaitListClick = callbackOrModifier as () -> Unit
                val state = stateHolder as WaitTimeState
                CheckInTypeState.WaitListSection(onViewWaitListClick, state, composer, updateChangedFlags(changedFlags or 1))
            }
            6 -> {
                val state = stateHolder as ProgressBarListItem
                val modifier = callbackOrModifier as Modifier
                com.bumptech.glide.c_2.k(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            7 -> {
                val state = stateHolder as AppHelpers
                val modifier = callbackOrModifier as Modifier
                com.bumptech.glide.c_2.a(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                val state = stateHolder as UiHelpers
                val modifier = callbackOrModifier as Modifier
                com.bumptech.glide.c_2.f(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                val state = stateHolder as ConstrainBinder
                val modifier = callbackOrModifier as Modifier
                com.bumptech.glide.c_2.g(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            // The roles are reversed from most branches: stateHolder carries the event handler,
            // and callbackOrModifier carries the salon card state.
            10 -> {
                val onRowClick = stateHolder as HomeEventHandler
                val state = callbackOrModifier as SecondaryCheckedInSalonCard
                ResultFactory.SalonRow(onRowClick, state, composer, updateChangedFlags(changedFlags or 1))
            }
            11 -> {
                val state = stateHolder as TaldaviaState
                val modifier = callbackOrModifier as Modifier
                app.security.AppHelpers.ActionHeader(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            12 -> {
                val message = stateHolder as Text
                val modifier = callbackOrModifier as Modifier
                app.security.AppHelpers.IconLabel(message, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            13 -> {
                val state = stateHolder as UrgentBanner
                val modifier = callbackOrModifier as Modifier
                app.shared.AppUtils.StatusContent(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            14 -> {
                val state = stateHolder as WaitItemBase
                val modifier = callbackOrModifier as Modifier
                ProgressIndicators.WaitItemContent(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            15 -> {
                val state = stateHolder as GuestItem
                val modifier = callbackOrModifier as Modifier
                ProgressIndicators.GuestItemContent(state, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            16 -> {
                // Neither field is a Modifier here. Both carry states that are passed to
                // ScreenTitle.
                val checkInProgress = stateHolder as CheckInProgressState
                val state = callbackOrModifier as CheckInTypeState
                AppHelpers.ScreenTitle(checkInProgress, state, composer, updateChangedFlags(changedFlags or 1))
            }
            17 -> {
                // Branch 17 and the fallback call a method on a fragment instance that is held in
                // stateHolder, instead of a static composable.
                val fragment = stateHolder as TaldaviaEntryFormFragment
                val state = callbackOrModifier as TaldaviaEntryFormState
                fragment.entryContent(state, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // This branch is reached for any switchIndex other than 0 to 17, including
                // negative values.
                val fragment = stateHolder as TaldaviaGateFragment
                val state = callbackOrModifier as MarchMadnessOptIn
                fragment.gateContent(state, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
