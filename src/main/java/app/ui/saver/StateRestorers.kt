package app.ui.saver

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import app.search2.PagerImplementationState
import app.search2.SheetViewModel
import com.obrolio.android.extensions.ui.ScreenConfig

/**
 * Restores what StateSavers saved: kind 4 the pager state (its page comes back with the pager
 * itself), kind 7 the sheet state at the saved anchor.
 */
class StateRestorers<T>(
    val density: Density,
    val state: Any,
    val screenConfig: ScreenConfig,
    val kind: Int,
) : (Any) -> T? {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any): T? = when (kind) {
        4 -> PagerImplementationState(screenConfig, density, state as PagerState)
        else -> SheetViewModel(
            SheetState(false, density, SheetValue.valueOf(saved as String), { true }, true),
            state as PagerImplementationState,
            screenConfig,
        )
    } as T?
}
