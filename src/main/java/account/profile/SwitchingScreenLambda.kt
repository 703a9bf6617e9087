/*
 * Captures four arguments, a non-null modifier and change flags. On invoke it casts the arguments
 * back and calls one of seven composables chosen by caseIndex, passing the modifier and the flags
 * with the lowest bit set. Cases 0 to 5 each call a different renderer, and every other index,
 * including the 6 set by the dialog constructor, renders the confirm dialog. A constructor and its
 * case must agree on which of firstArg to fourthArg carries each value, because invoke only casts
 * and does not check.
 */
package account.profile

import actions.ClickCallback
import app.holder.ConstrainBinder
import app.signin.PrivacySettingsAction
import app.signin.PrivacySettingsClickHandler
import app.util4.UiHelpers
import sections.SectionsState
import content.ComposeUtils
import dialogs.ConfirmDialogState
import app.checkin.ui2.HomeEventHandler
import profile.ProfileItemState
import app.checkin6.CheckInScreens
import salon.SalonItemState
import app.search2.ContentBinder
import search.SheetBackground
import app.signin2.PrivacySettingsState
import shared.CapturedValue

/**
 * Restart lambda that re-invokes one of several screen composables with updated change flags.
 */
class SwitchingScreenLambda : Function2<Y.l, Int, Unit> {
    /**
     * Only 3 and 6 are fixed by constructors; the generic constructor accepts any value. Numbers
     * above 5 or below 0 all render the confirm dialog.
     */
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?
    val modifier: k0.o_2
    val thirdArg: Any?
    val fourthArg: Any?
    val changedFlags: Int

    /**
     * Sheet-layout constructor for case 3. padding goes to thirdArg and content to fourthArg,
     * which that branch casts to G.n0_2 and g0.a_2.
     */
    constructor(
        background: SheetBackground?,
        peekPxProvider: Function0<*>?,
        modifier: k0.o_2,
        padding: G.n0_2?,
        content: g0.a_2?,
        changedFlags: Int
    ) {
        caseIndex = 3
        firstArg = background
        secondArg = peekPxProvider
        this.modifier = modifier
        thirdArg = padding
        fourthArg = content
        this.changedFlags = changedFlags
    }

    /**
     * Stores first to fourth in firstArg to fourthArg in order. For case 5 that is the check-in
     * handler, the click handler, the favorites handler and then the SalonItemState.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: CapturedValue?,
        fourth: Any?,
        modifier: k0.o_2,
        changedFlags: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Dialog constructor for case 6, which falls to the else branch. It puts onNegativeClick in
     * firstArg, onPositiveClick in secondArg and onCloseClick in thirdArg. The else branch reads
     * them back with the same mapping and then passes onCloseClick first.
     */
    constructor(
        onCloseClick: Function1<*, *>?,
        onNegativeClick: Function1<*, *>?,
        onPositiveClick: ClickCallback?,
        state: ConfirmDialogState?,
        modifier: k0.o_2,
        changedFlags: Int
    ) {
        caseIndex = 6
        thirdArg = onCloseClick
        firstArg = onNegativeClick
        secondArg = onPositiveClick
        fourthArg = state
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Each branch ends in one renderer call whose last argument derives from changedFlags or 1, so
     * 8 becomes 9. A slot holding a type other than the one cast in its branch throws
     * ClassCastException.
     */
    override fun invoke(composer: Y.l, changed: Int) {
        when (caseIndex) {
            0 -> {
                val onClick = firstArg as PrivacySettingsClickHandler
                val onConfirmClick = secondArg as PrivacySettingsAction
                val onTextClicked = thirdArg as (Any?) -> Unit
                val state = fourthArg as SectionsState
                UiHelpers.renderDialogContent(onClick, onConfirmClick, onTextClicked, state, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            1 -> {
                val appbarOnBackClick = firstArg as PrivacySettingsAction
                val contentOnClick = secondArg as PrivacySettingsClickHandler
                val onTextClicked = thirdArg as (Any?) -> Unit
                val state = fourthArg as PrivacySettingsState
                ConstrainBinder.renderPrivacyScreen(appbarOnBackClick, contentOnClick, onTextClicked, state, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            2 -> {
                val contentPadding = firstArg as G.o0_2
                val lazyListState = secondArg as H.G_2
                val sendAction = thirdArg as (Any?) -> Unit
                val state = fourthArg as ProfileItemState
                ComposeUtils.renderProfileContent(contentPadding, lazyListState, sendAction, state, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            3 -> {
                val background = firstArg as SheetBackground
                val peekPxProvider = secondArg as () -> Unit
                val content = fourthArg as g0.a_2
                // thirdArg is cast inline to G.n0_2, the padding type that the sheet-layout
                // constructor stores there.
                ContentBinder.renderSheetLayout(background, peekPxProvider, modifier, thirdArg as G.n0_2, content, composer, Y.d_2.b0(changedFlags or 1))
            }
            4 -> {
                // firstArg is cast to ContentBinder itself and passed as the state argument of
                // ContentBinder.renderFilterBar.
                val state = firstArg as ContentBinder
                val elevationProvider = secondArg as () -> Unit
                val onFilterClick = thirdArg as (Any?) -> Unit
                val onSortClick = fourthArg as () -> Unit
                ContentBinder.renderFilterBar(state, elevationProvider, onFilterClick, onSortClick, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            5 -> {
                val onCheckInClick = firstArg as () -> Unit
                val onClick = secondArg as () -> Unit
                val onFavoritesClick = thirdArg as () -> Unit
                val state = fourthArg as SalonItemState
                CheckInScreens.renderCheckInCard(onCheckInClick, onClick, onFavoritesClick, state, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
            else -> {
                // The else branch reads the three callbacks in slot order third, first, second,
                // mirroring how the dialog constructor stored them.
                val onCloseClick = thirdArg as (Any?) -> Unit
                val onNegativeClick = firstArg as (Any?) -> Unit
                val onPositiveClick = secondArg as ClickCallback
                val state = fourthArg as ConfirmDialogState
                HomeEventHandler.renderConfirmDialog(onCloseClick, onNegativeClick, onPositiveClick, state, modifier, composer, Y.d_2.b0(changedFlags or 1))
            }
        }
    }
}
