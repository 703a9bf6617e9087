/*
 * Builds a bottom sheet scaffold and converts between the sheet's anchor states and sheet values.
 * The composable keeps remembered layout state: toolbar and banner heights, drag flags and whether
 * the sheet covers the content. It passes that state, along with every slot, to
 * BottomSheetScaffoldLayout inside a ScreenLayout. An effect started once watches drags coming
 * from both the sheet content and the scaffold's own interaction source. toBottomSheetValue and
 * resolveSheetState map between AnchorState and SheetValue in opposite directions, and in portrait
 * they are exact inverses.
 */
package app.search2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.fab.FabClickHandler
import app.layout.ScreenLayout
import app.toolbar.ToolbarExpansionCallback
import com.obrolio.android.extensions.ui.ScreenConfig

object BottomSheetScaffolds {
    @JvmField
    val PeekHeight: Float = 80f

    @JvmStatic
    @Composable
    fun BottomSheetScaffold(
        alertBannerContent: @Composable () -> Unit,
        alertContent: @Composable () -> Unit,
        bottomBanner: @Composable () -> Unit,
        fabIcon: Int,
        showFab: Boolean,
        onFabClicked: FabClickHandler,
        pagerPaddingChangedCallback: (PaddingValues) -> Unit,
        pager: @Composable () -> Unit,
        sheetContent: @Composable () -> Unit,
        sheetContentInteractionSource: MutableInteractionSource,
        toolbar: @Composable () -> Unit,
        toolbarExpansionCallback: ToolbarExpansionCallback,
        toolbarMeasurementsProvider: () -> Any?,
        typeAheadContent: @Composable () -> Unit,
        modifier: Modifier,
        sheetState: BottomSheetState,
        content: @Composable () -> Unit,
    ) {
        val density = LocalDensity.current
        // Remembered so the same source survives recomposition; it is handed to the layout, and
        // its drag flag is what observeSheetDrag receives as isInternalDragged.
        val internalInteractionSource = remember { MutableInteractionSource() }
        val anchoredState = sheetState.anchoredState
        val isInternalDragged = internalInteractionSource.collectIsDraggedAsState()
        val isSheetContentDragged = sheetContentInteractionSource.collectIsDraggedAsState()
        // Both heights start at 0.dp, and the state objects themselves are shared with the layout
        // and with sheetOverlapsContent, so a height written there is seen by the overlap check.
        val toolbarHeight = remember { mutableStateOf(0.dp) }
        val bannerHeight = remember { mutableStateOf(0.dp) }
        val sheetPeekHeight = dimensionResource(2131100589)
        // remember keeps one derived state for the composition, so the overlap check reruns only
        // when a state it reads changes, not on every recomposition.
        val isSheetOverContent = remember {
            derivedStateOf { sheetOverlapsContent(sheetState, toolbarHeight, bannerHeight) }
        }
        // Seeded once with the overlap value seen at first composition; later changes to
        // isSheetOverContent do not reset it here.
        val wasSheetOverContent = remember { mutableStateOf(isSheetOverContent.value) }
        // Keyed on Unit, so observation starts once when the scaffold enters composition and is
        // cancelled when it leaves; the states it receives are those from that first composition.
        LaunchedEffect(Unit) {
            observeSheetDrag(anchoredState, isSheetContentDragged, isInternalDragged, sheetState)
        }
        ScreenLayout(modifier) {
            BottomSheetScaffoldLayout(
                toolbarMeasurementsProvider,
                fabIcon,
                sheetPeekHeight,
                sheetState,
                anchoredState,
                toolbarExpansionCallback,
                showFab,
                internalInteractionSource,
                sheetContent,
                density,
                alertContent,
                bottomBanner,
                typeAheadContent,
                alertBannerContent,
                content,
                pagerPaddingChangedCallback,
                isSheetOverContent,
                wasSheetOverContent,
                toolbarHeight,
                bannerHeight,
                pager,
                toolbar,
                onFabClicked,
            )
        }
    }

    @JvmStatic
    fun toBottomSheetValue(v: AnchorState): SheetValue = when (v) {
        AnchorState.Collapsed -> SheetValue.Collapsed
        AnchorState.Partial -> SheetValue.Partial
        AnchorState.Expanded -> SheetValue.Expanded
        AnchorState.FullyExpanded -> SheetValue.FullyExpanded
    }

    @JvmStatic
    fun resolveSheetState(
        sheetValue: SheetValue,
        config: ScreenConfig,
    ): AnchorState = when (config) {
        // Landscape keeps only two stops: any value that is not collapsed, for example
        // SheetValue.Partial, resolves to AnchorState.FullyExpanded.
        ScreenConfig.LANDSCAPE -> when (sheetValue) {
            SheetValue.Collapsed -> AnchorState.Collapsed
            SheetValue.Partial,
            SheetValue.Expanded,
            SheetValue.FullyExpanded,
                -> AnchorState.FullyExpanded
        }

        ScreenConfig.PORTRAIT -> when (sheetValue) {
            SheetValue.Collapsed -> AnchorState.Collapsed
            SheetValue.Partial -> AnchorState.Partial
            SheetValue.Expanded -> AnchorState.Expanded
            SheetValue.FullyExpanded -> AnchorState.FullyExpanded
        }
    }
}
