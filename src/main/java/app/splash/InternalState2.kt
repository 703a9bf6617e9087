/*
 * Holds splash navigation state, where navigation is ready only when init data exists and the
 * splash animation has completed; both derived flags apply that same test.
 */
package app.splash


data class InternalState2(
    @JvmField val alertDialogState: MutableList<Any>,
    val appInitData: AppInitData?,
    val delayedNavState: ConstrainBinder?,
    @JvmField val hasPerformedInitialNavigation: Boolean,
    val splashAnimationCompleted: Boolean
) {
    val readyToNavigate: Boolean get() = appInitData != null && splashAnimationCompleted

    /** AppInitHandler's name for [readyToNavigate]. */
    val shouldRunInitialization: Boolean get() = readyToNavigate
}
