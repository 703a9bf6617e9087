package app.search2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue as SheetAnchor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import com.google.maps.android.compose.CameraPositionState
import com.obrolio.android.extensions.ui.ScreenConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen's own state, kept across recompositions and saved with the screen: the bottom
 * sheet of results over the map, the results list inside it, the map camera, the pager and the
 * search text entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetViewModel(
    val scaffoldState: SheetState,
    val pagerImplementationState: PagerImplementationState,
    val screenConfig: ScreenConfig,
) {
    val textEntry = TextEntry()
    val contentState = LazyListState()
    val cameraPositionState = CameraPositionState()
}

/** How the sheet first opens: part-way over the map in portrait, fully in landscape. */
@OptIn(ExperimentalMaterial3Api::class)
enum class ScaffoldMode(val initialSheetValue: SheetAnchor) {
    Portrait(SheetAnchor.PartiallyExpanded),
    Landscape(SheetAnchor.Expanded),
}

object ScaffoldModes {
    fun resolve(screenConfig: ScreenConfig): ScaffoldMode = when (screenConfig) {
        ScreenConfig.PORTRAIT -> ScaffoldMode.Portrait
        ScreenConfig.LANDSCAPE -> ScaffoldMode.Landscape
    }
}

/** The pager of the search screen, with the configuration and density it was built for. */
class PagerImplementationState(val screenConfig: ScreenConfig, val density: Density, val pagerState: PagerState)

/** Where the search bar sits: floating over the map, or over the fully opened sheet. */
enum class TextEntryLayout { Initial, OverSheet }

/** The search text entry's state: how far the sheet under it has been opened (0 to 1). */
class TextEntry {
    val expansionProgress = mutableFloatStateOf(0f)

    fun dispatchExpansionProgress(progress: Float) {
        expansionProgress.floatValue = progress
    }

    /** Reports the search bar's layout each time the sheet settles at another anchor. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ObserveLayout(sheetValue: SheetAnchor, onLayoutChanged: (TextEntryLayout) -> Unit) {
        LaunchedEffect(sheetValue) {
            onLayoutChanged(if (sheetValue == SheetAnchor.Expanded) TextEntryLayout.OverSheet else TextEntryLayout.Initial)
        }
    }
}

/** Saves the search screen's states: kind 0 the pager's page, kind 1 the sheet's anchor. */
@OptIn(ExperimentalMaterial3Api::class)
class StateSavers(val kind: Int) : (SaverScope, Any) -> Any? {
    override fun invoke(scope: SaverScope, value: Any): Any? = when (kind) {
        0 -> (value as PagerImplementationState).pagerState.currentPage
        else -> (value as SheetViewModel).scaffoldState.currentValue.name
    }
}

/** Kind 0: whether the results list has been scrolled away from its top. */
class SheetFlags(val sheetViewModel: SheetViewModel, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val listState = sheetViewModel.contentState
        return listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0
    }
}

/** Runs while the screen is shown: each time the sheet drops back part-way, its list returns to the top. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLaunchEffect(val sheetViewModel: SheetViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { sheetViewModel.scaffoldState.currentValue }.collect { value ->
            if (value == SheetAnchor.PartiallyExpanded) sheetViewModel.contentState.scrollToItem(0)
        }
    }
}

/** Writes each value it is given into the state. */
class LayoutUpdater<T>(val kind: Int, val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
