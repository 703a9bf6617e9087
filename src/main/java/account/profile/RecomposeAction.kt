/*
 * Packs a composable call into an object that Compose can run again: a constructor stores three
 * untyped arguments, a changed bit mask and a variant number, and invoke later branches on that
 * variant. Each branch casts the stored arguments back to the types its callee expects and calls
 * it with the composer. Only invoke reads the fields, so the slot a constructor fills must match
 * what that variant's branch casts out of it; if it doesn't, the cast throws when invoke runs.
 */
package account.profile

import app.checkin6.CheckInScreens
import app.checkin6.MapBanner
import app.checkin6.SalonItem
import app.holder.ConstrainBinder
import app.messagebanner.FavoriteState
import app.salon.search.SearchState
import app.search2.CitySearchTerm
import app.search2.ContentBinder
import app.search2.LatLongSearchTerm
import app.search2.ScreenModeHolder
import app.search2.SearchInfoType
import app.search2.SearchModeController
import app.search2.SearchScreen
import app.search2.SearchTerm
import app.search2.TypeAheadListState
import app.search2.ZipSearchTerm
import app.security.UiSupport
import app.shared.AppUtils
import app.signin.CallbackDispatcher
import app.signin.LegalAndPrivacyCallback
import app.signin.SignInEventHandler
import app.signin.SignInTextData
import app.splash.AppNotificationsViewModel
import app.splash.ExitConfirmation
import app.splash.MetadataState
import app.ui.actions.ForwardActionFunction
import app.ui.compose.ActionLambda
import app.ui.compose.SettingsRow
import app.ui.screen.DataLongClickAction
import app.ui.screen.ErrorState
import app.util.ComposeUtils
import app.util2.UiUtils
import app.util3.AppHelpers
import app.viewmodel.StateViewModel
import callbacks.ClickCallback
import checkin.CheckInTypeState
import com.obrolio.android.account.ui.fragment.SignInFragment
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.core.ui.util.ResText
import di.ResultFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import runtime.ComposeUtils as RecomposeFlags
import scroll.ScrollBehavior
import sheet.BottomSheetDialog
import g0.a_2 as Content
import androidx.compose.ui.Modifier

/**
 * Re-invokes a composable with its captured arguments when its scope recomposes;
 * [variant] selects which composable is called.
 */
class RecomposeAction : Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each name one composable, and every other
     * value, negative ones included, falls to the final QuickActions call.
     */
    @JvmField
    val variant: Int

    /**
     * The three slots have no type of their own; what each holds depends on variant, so one slot
     * can be a Modifier in one branch and a callback or state object in another.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val changed: Int

    /**
     * The general form stores its arguments in the order given, which suits branches that read
     * first, second and third in positional order, such as branch 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    /**
     * Puts modifier in third and callback in first, the layout that branches 1 and 8 read: they
     * cast third as Modifier and first as a callback.
     */
    constructor(modifier: Modifier, callback: ClickCallback, second: Any?, changed: Int, variant: Int) {
        this.variant = variant
        this.third = modifier
        this.first = callback
        this.second = second
        this.changed = changed
    }

    /**
     * Fixes variant to 25 and stores the long-click action in second and the modifier in third.
     * Branch 25 reads them back from exactly those slots.
     */
    constructor(state: MetadataState, modifier: Modifier, onDataLongClick: DataLongClickAction, changed: Int) {
        this.variant = 25
        this.first = state
        this.third = modifier
        this.second = onDataLongClick
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Each branch sets the lowest bit of the stored mask with changed or 1 and passes the
        // result through updateChangedFlags; for changed = 6 the value handed in is 7. A null in
        // any slot that is cast to a non-null type throws here.
        when (variant) {
            0 -> UiUtils.DisplaySettingsOption(first as AccountRecordB, second as ForwardActionFunction, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            1 -> CheckInTypeState.Content(third as Modifier, first as LegalAndPrivacyCallback, second as CheckInUiState, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            2 -> CheckInTypeState.SectionRow(first as SectionItem, second as LegalAndPrivacyCallback, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            3 -> AppHelpers.StatusSection(first as Function1<Boolean, Unit>, second as ComposableSlotBase, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            4 -> AppHelpers.StatusLabel(first as ComposableSlotBase, second as ResText, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            5 -> com.bumptech.glide.AppUtils.clickableRow(first as SignInEventHandler, second as ClickableRowState, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // Branch 6 passes no Modifier: third is a ScrollBehavior, and first and second are
            // both cast to Content, so swapping them would still cast without error.
            6 -> ResultFactory.CollapsingHeader(first as Content, second as Content, third as ScrollBehavior, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            7 -> ComposeUtils.StateButtonRow(first as Function1<Boolean, Unit>, second as SettingsRow, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            8 -> com.bumptech.glide.ComposeUiUtils.SalonHeaderRow(third as Modifier, first as Function0<Unit>, second as ResText, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            9 -> ComposeUtils.ScrollableContainer(first as PaddingValues, second as LazyListState, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            10 -> ComposeUtils.SettingsToggle(first as Function1<Boolean, Unit>, second as ErrorState, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // Branches 11 and 12 call members on the SignInFragment held in first, so first is the
            // receiver and only second and third go in as parameters.
            11 -> {
                (first as SignInFragment).SignInText(
                    second as SignInTextData,
                    third as SignInEventHandler,
                    composer,
                    RecomposeFlags.updateChangedFlags(changed or 1),
                )
            }
            12 -> {
                (first as SignInFragment).SignInButtons(
                    second as List<*>,
                    third as SignInEventHandler,
                    composer,
                    RecomposeFlags.updateChangedFlags(changed or 1),
                )
            }
            13 -> UiSupport.BottomSheetContent(first as BottomSheetDialog, second as Function0<Unit>, third as AppNotificationsViewModel, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            14 -> AppUtils.ButtonPairSection(first as ExitConfirmation, second as CallbackDispatcher, third as CallbackDispatcher, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // copyOf gives the callee a new shallow copy of the stored array, so the array in
            // second is never passed itself, though its elements are shared.
            15 -> app.security.AppHelpers.CollectEffect(first as StateViewModel, (second as Array<Any?>).copyOf(), third as Function1<Any, Unit>, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            16 -> ContentBinder.SearchItems(first as ContentBinder, second as Function1<Int, Unit>, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            17 -> SearchScreen.SearchContent(
                first as Function1<Any, Unit>,
                second as SearchState,
                third as SearchModeController,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1),
            )
            // Here first is a function that returns a nullable SearchInfoType, passed next to the
            // non-null SearchInfoType in second.
            18 -> ContentBinder.SearchInfo(first as Function0<SearchInfoType?>, second as SearchInfoType, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            19 -> (first as ScreenModeHolder).Content(second as ScreenConfig, third as Function1<Any, Unit>, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            20 -> ContentBinder.TypeAheadList(first as TypeAheadListState, second as ActionLambda, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            21 -> ContentBinder.LatLongItem(first as LatLongSearchTerm, second as ActionLambda, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            22 -> ContentBinder.SearchTermItem(first as SearchTerm, second as ActionLambda, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            23 -> ContentBinder.ZipItem(first as ZipSearchTerm, second as ActionLambda, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            24 -> ContentBinder.CityItem(first as CitySearchTerm, second as ActionLambda, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // The callee takes the modifier before the long-click action, so the argument order
            // differs from the slot order, as the third constructor arranges.
            25 -> ConstrainBinder.MetadataRow(first as MetadataState, third as Modifier, second as DataLongClickAction, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            26 -> app.security.AppHelpers.AnimatedOverlay(first as Function0<Unit>, second as FavoriteState, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // Modifier comes first in this call, read from third, followed by the two Content
            // values from first and second.
            27 -> AppUtils.IconLabelRow(third as Modifier, first as Content, second as Content, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            // Any variant above 28 or below 0 goes to the else call, which casts first and second
            // as functions with no arguments and third as SalonItem.
            28 -> ComposeUtils.ClickableSurface(first as Function0<Unit>, second as MapBanner, third as Modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            else -> CheckInScreens.QuickActions(first as Function0<Unit>, second as Function0<Unit>, third as SalonItem, composer, RecomposeFlags.updateChangedFlags(changed or 1))
        }
    }
}
