/*
 * Builds the search screen from two parts: a remembered, saveable pager and sheet state, and a
 * composable that wires that state into a bottom-sheet scaffold. rememberSearchPagerState supplies
 * the SheetViewModel from which SearchContent reads the text entry, scaffold and content state.
 * SearchContent also keeps two local states of its own, the text entry layout and the
 * search-this-area visibility. It passes objects built on them, many remembered content lambdas
 * and the action callback into the scaffold.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.extensions.toScreenConfig
import app.salon.search.SearchState
import app.ui.content.SearchSheetBody
import app.ui.factory.PagerStateFactory
import app.ui.factory.SheetStateFactory
import app.ui.lambdas.ActionContent
import app.ui.compose.ActionForwarder
import app.ui.lambdas.DefaultProvider
import app.ui.lambdas.FocusAwareContent
import app.ui.saver.StateRestorers
import app.ui.sheet.SheetEventHandler
import callbacks.StateReader
import app.checkin.ui2.ProgressIndicators.dpToPx
import com.obrolio.android.extensions.ui.ScreenConfig

/**
 * Converted to pixels in SearchContent and handed to the scaffold.
 */
val searchBarHeight = 40.dp

/**
 * Builds state in dependency order: first the pager state, then a saveable pager implementation
 * state over it, then a saveable sheet view model over that. Each remember block is keyed on its
 * inputs, so a change in configuration, density or pager state creates a new instance instead of
 * keeping the old one.
 */
@Composable
fun rememberSearchPagerState(
    pageCount: () -> Int = DefaultProvider(29),
    screenConfig: ScreenConfig = LocalConfiguration.current.toScreenConfig(),
    scaffoldMode: ScaffoldMode = ScaffoldModes.resolve(screenConfig),
): SheetViewModel {
    val density = LocalDensity.current
    val pagerState = rememberPagerState(pageCount = pageCount)

    // The pager implementation state reads configuration and density on its own.
    val pagerScreenConfig = LocalConfiguration.current.toScreenConfig()
    val pagerDensity = LocalDensity.current
    val pagerImplementationState: PagerImplementationState = rememberSaveable(
        saver = Saver(StateSavers(0), StateRestorers(pagerDensity, pagerState, pagerScreenConfig, 4)),
        init = remember(pagerScreenConfig, pagerDensity, pagerState) {
            PagerStateFactory(pagerScreenConfig, pagerDensity, pagerState, 2)
        },
    )

    // After recreation, restoring goes through a restorer built from the current density,
    // implementation state and configuration. scaffoldMode reaches only the initializer.
    return rememberSaveable(
        saver = Saver(StateSavers(1), StateRestorers(density, pagerImplementationState, screenConfig, 7)),
        init = remember(scaffoldMode, density, pagerImplementationState, screenConfig) {
            SheetStateFactory(scaffoldMode, density, pagerImplementationState, screenConfig, 1)
        },
    )
}

@Composable
fun SearchContent(
    actionCallback: (Any?) -> Unit,
    searchState: SearchState,
    sheetViewModel: SheetViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Readers recompose only when the derived result changes, not on every change of the sheet
    // state it reads.
    val sheetFlag = remember { derivedStateOf(SheetFlags(sheetViewModel, 0)) }
    // Keyed on Unit, so the effect starts once when SearchContent enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit, SheetLaunchEffect(sheetViewModel))
    val textEntryLayout = remember { mutableStateOf(TextEntryLayout.Initial) }
    val searchThisAreaVisible = remember { mutableStateOf(false) }

    val textEntry = sheetViewModel.textEntry
    val scaffoldState = sheetViewModel.scaffoldState
    // This updater and layoutReader below are both built on textEntryLayout, and each is
    // remembered once so it keeps the same state object across recompositions.
    val onLayoutChanged = remember { LayoutUpdater(0, textEntryLayout) }
    textEntry.ObserveLayout(scaffoldState.currentValue, onLayoutChanged)

    val searchBarHeightPx = dpToPx(searchBarHeight)
    val sheetFlagValue = sheetFlag.value
    val contentState = sheetViewModel.contentState
    val dispatchExpansionProgress = sheetViewModel.textEntry::dispatchExpansionProgress
    val modifier = Modifier
        .background(com.bumptech.glide.d_2.H().screenBackground, RectangleShape)
        .fillMaxSize()

    // Each slot is a composable lambda remembered under its own fixed key, so each key stays tied
    // to its slot across recompositions.
    val headerContent = rememberComposableLambda(589002648, true, SearchHeaderContent(searchState, sheetViewModel, actionCallback))
    val searchStateContent = rememberComposableLambda(-1627254947, true, ActionContent(searchState, 9, actionCallback))
    val sheetContent = rememberComposableLambda(-1811630762, true, ActionContent(sheetViewModel, 10, actionCallback))
    val eventHandler = SheetEventHandler(actionCallback, coroutineScope, sheetViewModel, searchState, searchThisAreaVisible)
    // Rebuilt only when actionCallback changes.
    val forwardedCallback = remember(actionCallback) { ActionForwarder(1, actionCallback) }
    val secondarySection = rememberComposableLambda(
        1691933416,
        true,
        SearchSectionContent(sheetViewModel, searchState, actionCallback, coroutineScope, 1),
    )
    val actionHeader = rememberComposableLambda(-423596400, true, SearchHeaderContent(searchState, actionCallback, sheetViewModel))
    val primarySection = rememberComposableLambda(
        -1056866152,
        true,
        SearchSectionContent(sheetViewModel, searchState, actionCallback, coroutineScope, 0),
    )
    val layoutReader = remember { StateReader(2, textEntryLayout) }
    val focusContent = rememberComposableLambda(2048402790, true, FocusAwareContent(searchState, focusManager, actionCallback, 5))
    val sheetBody = rememberComposableLambda(453261241, true, SearchSheetBody(searchState, actionCallback, coroutineScope, sheetViewModel))

    // The arguments are positional, so their order must match the scaffold's parameter list.
    SearchBottomSheetScaffold(
        headerContent,
        searchStateContent,
        sheetContent,
        searchBarHeightPx,
        sheetFlagValue,
        eventHandler,
        forwardedCallback,
        secondarySection,
        actionHeader,
        contentState.interactionSource,
        primarySection,
        dispatchExpansionProgress,
        layoutReader,
        focusContent,
        modifier,
        scaffoldState,
        sheetBody,
    )
}
