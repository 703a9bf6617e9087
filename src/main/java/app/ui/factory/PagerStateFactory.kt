package app.ui.factory

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import app.search2.PagerImplementationState
import com.obrolio.android.extensions.ui.ScreenConfig

/** Builds the search screen's pager state over the given pager (kind 2). */
class PagerStateFactory(
    val screenConfig: ScreenConfig,
    val density: Density,
    val pagerState: PagerState,
    val kind: Int,
) : () -> PagerImplementationState {
    override fun invoke(): PagerImplementationState = PagerImplementationState(screenConfig, density, pagerState)
}
