/*
 * Pairs the listener's scroll state at emission time with one scroll's deltas.
 */
package app.sheet

internal data class ScrollChangeEvent(
    val lastScrollState: SheetState,
    val deltaX: Int,
    val deltaY: Int,
)
