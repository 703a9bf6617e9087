/*
 * Holds the search bar mode, resolved for one screen orientation, together with Compose states
 * derived from it. applyMode updates the destination and flag states at once, then animates from
 * the old layout to the new one. Only after the animation does it set the fallback flag and commit
 * the new mode. Content measures the idle, scrolled and active sheet variants and reports their
 * three heights together.
 */
package app.search2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.map.ui.HideDestination
import app.map.ui.MapAction
import app.map.ui.ShowDestination
import com.obrolio.android.extensions.ui.ScreenConfig

internal class ScreenModeHolder(initialMode: SearchSheet, val screenConfig: ScreenConfig) {
    /**
     * Stored already resolved, so it holds a StaticTarget or Expandable result rather than the
     * sheet that was passed in.
     */
    var mode: SearchSheet = initialMode.resolveMode(screenConfig)
    val layoutParams = mutableStateOf(mode.content)
    val currentLayout: SearchBarLayout
        get() = layoutParams.value
    /**
     * Compact only when the search icon is both fully opaque and at full height fraction.
     */
    val isCompact = mutableStateOf(currentLayout.searchIconAlpha == 1f && currentLayout.searchIconHeightFraction == 1f)
    val contentState = mutableStateOf<MapAction>(
        if (initialMode.isVisible) ShowDestination() else HideDestination
    )
    val showingFallback = mutableStateOf(false)
    val isFiltered = mutableStateOf(mode.content.textEntryState != SearchTextEntryState.HIDDEN)

    /**
     * Suspends until the transition animation ends; while it runs, mode still holds the previous
     * target while the other states already reflect the new sheet.
     */
    suspend fun applyMode(sheet: SearchSheet) {
        val from = currentLayout
        contentState.value = if (sheet.isVisible) ShowDestination() else HideDestination
        val to = sheet.resolveMode(screenConfig)
        isCompact.value = to.content.searchIconAlpha == 1f && to.content.searchIconHeightFraction == 1f
        isFiltered.value = to.content.textEntryState != SearchTextEntryState.HIDDEN
        val square = Animatable(0.0f)
        // The Animatable runs from 0 to 1 and LayoutTransitionStep receives this holder along with
        // the from and to layouts.
        square.animateTo(1f, block = LayoutTransitionStep(this, from, to, 8))
        // Only a type-ahead sheet clears the fallback flag; every other sheet sets it.
        showingFallback.value = sheet !is TypeAheadState
        mode = to
    }

    @Composable
    fun Content(screenConfig: ScreenConfig, onMeasured: (HeightMeasurements) -> Unit) {
        // These are plain locals captured by the callbacks rather than remembered state, so they
        // start as null each time Content composes.
        var activeHeight: Int? = null
        var idleHeight: Int? = null
        var scrolledHeight: Int? = null

        // Reports the heights only once all three variants have been measured
        fun report() {
            val active = activeHeight ?: return
            val idle = idleHeight ?: return
            val scrolled = scrolledHeight ?: return
            onMeasured(HeightMeasurements(active, scrolled, idle))
        }

        MeasureMaxHeight(
            { SearchSheet.SheetIdle.Content(screenConfig) },
            {
                idleHeight = it
                report()
            }
        )
        MeasureMaxHeight(
            { SearchSheet.SheetScrolled.Content(screenConfig) },
            {
                scrolledHeight = it
                report()
            }
        )
        MeasureMaxHeight(
            { SearchSheet.SheetActive().Content(screenConfig) },
            {
                activeHeight = it
                report()
            }
        )
    }

    companion object {
        /**
         * Idle and scrolled sheets map to fixed layouts per orientation. An expansion is fixed to
         * DISMISSED in landscape but moves between DISMISSED and TYPING by its progress in
         * portrait. Type-ahead maps to ERROR in both orientations.
         */
        private fun SearchSheet.resolveMode(config: ScreenConfig): SearchSheet = when (this) {
            SearchSheet.SheetIdle -> when (config) {
                ScreenConfig.LANDSCAPE -> StaticTarget(SearchBarLayout.IDLE)
                ScreenConfig.PORTRAIT -> StaticTarget(SearchBarLayout.HIDDEN)
            }

            SearchSheet.SheetScrolled -> when (config) {
                ScreenConfig.LANDSCAPE -> StaticTarget(SearchBarLayout.SCROLLED)
                ScreenConfig.PORTRAIT -> StaticTarget(SearchBarLayout.SEARCHING)
            }

            is SearchExpansion -> when (config) {
                ScreenConfig.LANDSCAPE -> StaticTarget(SearchBarLayout.DISMISSED)
                ScreenConfig.PORTRAIT -> Expandable(SearchBarLayout.DISMISSED, SearchBarLayout.TYPING, expansionProgress)
            }

            is TypeAheadState -> StaticTarget(SearchBarLayout.ERROR)
        }
    }
}
