package app.layout.scroll

/**
 * How the sticky smooth scroller moves: at the normal scroll speed, or quickly to snap into place.
 */
enum class ScrollerType {
    SCROLL,
    SNAP,
}
