/*
 * Makes a new SheetViewModel on each call: a fresh Material 3 sheet state that starts at the
 * scaffold mode's initial sheet value, joined with the given pager state and screen config.
 */
package app.ui.factory

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density
import app.search2.PagerImplementationState
import app.search2.ScaffoldMode
import app.search2.SheetViewModel
import com.obrolio.android.extensions.ui.ScreenConfig

/** Builds the search screen's sheet state, its sheet opened as the scaffold mode says (kind 1). */
class SheetStateFactory(
    val scaffoldMode: ScaffoldMode,
    val density: Density,
    val pagerImplementationState: PagerImplementationState,
    val screenConfig: ScreenConfig,
    val kind: Int,
) : () -> SheetViewModel {
    /**
     * The sheet keeps its partially expanded stop, accepts every value change and skips the hidden
     * state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): SheetViewModel = SheetViewModel(
        SheetState(false, density, scaffoldMode.initialSheetValue, { true }, true),
        pagerImplementationState,
        screenConfig,
    )
}
