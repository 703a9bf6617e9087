/*
 * Holds up to four captured arguments and a change-flags value, and on invoke casts them back to
 * the parameter types of one of eighteen screen composables selected by caseIndex. Each
 * constructor fills the slots in its own order, and the matching case must read them the same way.
 * Cases 0 to 16 each call a distinct renderer, and every other index, including the 17 set by the
 * entry-form constructor, falls to HomeEventHandler.renderEntryForm. Every call forwards the
 * composer and derives its flags from the stored changedFlags with the lowest bit set.
 */
package account.profile

import callbacks.EventCallback
import callbacks.ItemClickHandler
import app.signin.PrivacySettingsClickHandler
import callbacks.SalonDetailsNavigator
import app.checkin8.ScreenAction
import app.checkin8.CheckInProgressState
import app.checkin8.TaldaviaEntryFormState
import app.util4.UiHelpers
import sections.SectionsState
import app.util2.ContentScreen
import content.ComposeUtils
import dialogs.ConfirmDialogState
import dialogs.TaldaviaBanners
import app.viewmodel.ActionSender
import app.checkin.ui2.HomeEventHandler
import fn.ScopedContent
import lists.ListScreens
import navigation.NavigationCallback
import app.splash.AppNotificationsState
import profile.ProfileListState
import progress.AppHelpers
import di.ResultFactory
import handlers.RowClickHandler
import app.checkin6.LoadedState2
import salon.SalonRowsState
import salon.SearchFuture
import app.checkin6.SecondaryCheckedInSalonCard
import app.checkin6.WaitTimeState
import app.search2.ContentBinder
import search.ResultsState
import app.search2.SearchPresentation
import app.signin2.ListScreenState
import shared.CapturedValue
import app.solvalin.TaldaviaState
import display.DisplayText
import app.airship.AppUtils
import upgrade.LazyListScrolling
import app.signin.TaskDispatcher
import Y.k
import Y.l

/**
 * Restart lambda that re-invokes one of several screen composables with updated change flags.
 */
class SwitchingScreenActionLambda : Function2<Y.l, Int, Unit> {
    /**
     * The fixed constructors set this to 17, 3 or 1, while the two generic ones take it from the
     * caller. Any value outside 0 to 16 reaches the entry-form branch.
     */
    val caseIndex: Int
    /**
     * The slot names do not always describe their contents. For example, modifier holds a
     * ProfileListState for case 3 and an EventCallback for cases 2 and 16, so read each slot
     * through the cast in its case.
     */
    val firstArg: Any?
    val secondArg: Any?
    val modifier: Any?
    val thirdArg: Any?
    val changedFlags: Int

    /**
     * Entry-form constructor. caseIndex 17 has no explicit branch, so invoke sends it to the else
     * case, which reads actionCallback, state, modifier and content from the slots filled here.
     */
    constructor(
        actionCallback: ActionSender?,
        state: TaldaviaEntryFormState?,
        modifier: k0.o_2?,
        content: Function2<*, *, *>?,
        changedFlags: Int
    ) {
        caseIndex = 17
        firstArg = actionCallback
        secondArg = state
        this.modifier = modifier
        thirdArg = content
        this.changedFlags = changedFlags
    }

    /**
     * Profile-list constructor for case 3. It stores sendAction in secondArg, paddingValues in
     * thirdArg and state in modifier, which is the layout that case 3 reads back.
     */
    constructor(
        lazyListState: H.G_2?,
        paddingValues: G.n0_2?,
        sendAction: Function1<*, *>?,
        state: ProfileListState?,
        changedFlags: Int
    ) {
        caseIndex = 3
        firstArg = lazyListState
        thirdArg = paddingValues
        secondArg = sendAction
        modifier = state
        this.changedFlags = changedFlags
    }

    /**
     * Generic constructor: the caller picks caseIndex and must supply first to fourth in the order
     * that case casts them. For case 5 that is the notifications state, the close handler, the
     * settings handler and then the modifier.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
        modifier = fourth
        this.changedFlags = changedFlags
    }

    /**
     * Uses the same slot mapping as the previous generic constructor, but types modifier as k0.o_2
     * and third as CapturedValue. As a separate overload, it is chosen by the static argument
     * types at the call site.
     */
    constructor(
        first: Any?,
        modifier: k0.o_2?,
        second: Any?,
        third: CapturedValue?,
        changedFlags: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstArg = first
        this.modifier = modifier
        secondArg = second
        thirdArg = third
        this.changedFlags = changedFlags
    }

    /**
     * Container constructor for case 1. content goes to firstArg, onEvent to secondArg and
     * scopedContent to thirdArg, matching the casts in that branch.
     */
    constructor(
        modifier: k0.o_2?,
        content: g0.a_2?,
        scopedContent: ScopedContent?,
        onEvent: Function1<*, *>?,
        changedFlags: Int
    ) {
        caseIndex = 1
        this.modifier = modifier
        firstArg = content
        thirdArg = scopedContent
        secondArg = onEvent
        this.changedFlags = changedFlags
    }

    /**
     * Each branch casts the stored slots to its renderer's parameter types. A slot holding the
     * wrong type therefore throws ClassCastException here, not at construction.
     */
    override fun invoke(composer: Y.l, changed: Int) {
        when (caseIndex) {
            0 -> {
                val onClick = firstArg as PrivacySettingsClickHandler
                val onTextClicked = secondArg as (Any?) -> Unit
                val state = thirdArg as SectionsState
                UiHelpers.renderOptionsList(onClick, onTextClicked, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            1 -> {
                val content = firstArg as g0.a_2
                // The or 1 leaves an odd value unchanged and raises an even one by one, so 6
                // becomes 7 and 7 stays 7. Every branch applies this before passing the result to
                // Y.d_2.b0.
                val flags = Y.d_2.b0(changedFlags or 1)
                val scopedContent = thirdArg as ScopedContent
                val onEvent = secondArg as (Any?) -> Unit
                ContentScreen.renderContainer(modifier as k0.o_2, content, scopedContent, onEvent, composer, flags)
            }
            2 -> {
                val navigateBack = firstArg as ScreenAction
                val navigateToSalonDetails = secondArg as SalonDetailsNavigator
                val showSearch = thirdArg as ScreenAction
                val showSnackBar = modifier as EventCallback
                ComposeUtils.renderSalonScreen(navigateBack, navigateToSalonDetails, showSearch, showSnackBar, composer, Y.d_2.b0(changedFlags or 1))
            }
            3 -> {
                // Case 3 reads paddingValues from thirdArg and sendAction from secondArg, which is
                // the reverse of case 4. The padding types also differ: G.n0_2 here and G.o0_2 in
                // case 4.
                val lazyListState = firstArg as H.G_2
                val paddingValues = thirdArg as G.n0_2
                val sendAction = secondArg as (Any?) -> Unit
                val state = modifier as ProfileListState
                ComposeUtils.renderProfileList(lazyListState, paddingValues, sendAction, state, composer, Y.d_2.b0(changedFlags or 1))
            }
            4 -> {
                val lazyListState = firstArg as H.G_2
                val paddingValues = secondArg as G.o0_2
                val sendAction = thirdArg as ActionSender
                val state = modifier as ListScreenState
                ListScreens.renderList(lazyListState, paddingValues, sendAction, state, composer, Y.d_2.b0(changedFlags or 1))
            }
            5 -> {
                val state = firstArg as AppNotificationsState
                val onCloseButtonClicked = secondArg as () -> Unit
                val onSettingsButtonClicked = thirdArg as () -> Unit
                ConfirmDialogState.renderNotice(state, onCloseButtonClicked, onSettingsButtonClicked, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            6 -> {
                val contentPadding = firstArg as G.o0_2
                val onClick = thirdArg as ItemClickHandler
                // Case 6 passes the modifier second and the ResultsState third, so the renderer's
                // argument order differs from the slot order.
                ContentBinder.renderResults(contentPadding, modifier as k0.o_2, secondArg as ResultsState, onClick, composer, Y.d_2.b0(changedFlags or 1))
            }
            7 -> {
                val state = firstArg as SearchPresentation
                val onCardClick = secondArg as (Any?) -> Unit
                val onSalonActionAffordanceClicked = thirdArg as (Any?) -> Unit
                ContentBinder.renderSalonCards(state, modifier as k0.o_2, onCardClick, onSalonActionAffordanceClicked, composer, Y.d_2.b0(changedFlags or 1))
            }
            8 -> {
                val state = firstArg as SearchFuture
                val elevationProvider = secondArg as () -> Unit
                val onNotificationsClicked = thirdArg as () -> Unit
                LazyListScrolling.renderTopBar(state, elevationProvider, onNotificationsClicked, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            9 -> {
                val horizontalAlignment = firstArg as k0.e_2
                // Both text slots hold DisplayText, so swapping secondArg and thirdArg at
                // construction would not fail a cast; it would silently exchange subtitle and
                // title.
                val subtitle = secondArg as DisplayText
                val title = thirdArg as DisplayText
                val titleModifier = modifier as k0.o_2
                AppUtils.renderHeading(horizontalAlignment, subtitle, title, titleModifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            10 -> {
                val onClick = firstArg as () -> Unit
                val onViewWaitListClick = secondArg as () -> Unit
                val state = thirdArg as WaitTimeState
                TaskDispatcher.renderWaitListCard(onClick, onViewWaitListClick, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            11 -> {
                val onCheckInClicked = firstArg as () -> Unit
                val onFavoritesClicked = secondArg as () -> Unit
                // Cases 11 and 12 share one slot layout and differ only in the state type cast
                // from thirdArg and in the function called.
                val state = thirdArg as LoadedState2
                com.bumptech.glide.d_2.l(onCheckInClicked, onFavoritesClicked, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            12 -> {
                val onCheckInClick = firstArg as () -> Unit
                val onFavoritesClick = secondArg as () -> Unit
                val state = thirdArg as SecondaryCheckedInSalonCard
                com.bumptech.glide.d_2.k(onCheckInClick, onFavoritesClick, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            13 -> {
                val onClick = firstArg as () -> Unit
                val onRowClick = secondArg as RowClickHandler
                val state = thirdArg as SalonRowsState
                ResultFactory.renderSalonRows(onClick, onRowClick, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            14 -> {
                val onClick = firstArg as () -> Unit
                val onCloseClicked = secondArg as () -> Unit
                val state = thirdArg as TaldaviaState
                TaldaviaBanners.renderBanner(onClick, onCloseClicked, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            15 -> {
                val checkInProgress = firstArg as CheckInProgressState
                val onContinueClick = secondArg as () -> Unit
                val state = thirdArg as TaskDispatcher
                AppHelpers.renderCheckInProgress(checkInProgress, onContinueClick, state, modifier as k0.o_2, composer, Y.d_2.b0(changedFlags or 1))
            }
            16 -> {
                // Case 16 fills all four slots with callbacks and passes no modifier, because the
                // modifier slot carries onReturnToCheckIn.
                val onCloseApp = firstArg as NavigationCallback
                val onReturnHome = secondArg as EventCallback
                val onReturnHomeTest = thirdArg as NavigationCallback
                val onReturnToCheckIn = modifier as EventCallback
                AppHelpers.renderReturnOptions(onCloseApp, onReturnHome, onReturnHomeTest, onReturnToCheckIn, composer, Y.d_2.b0(changedFlags or 1))
            }
            else -> {
                val actionCallback = firstArg as ActionSender
                val state = secondArg as TaldaviaEntryFormState
                // thirdArg is cast to a two-argument function only in this branch. The entry-form
                // constructor stores its content parameter there.
                HomeEventHandler.renderEntryForm(actionCallback, state, modifier as k0.o_2, thirdArg as Function2<Any?, Any?, Unit>, composer, Y.d_2.b0(changedFlags or 1))
            }
        }
    }
}
