package app.splash

/**
 * An event of the splash screen, handled by SplashViewModel.handleEvent.
 */
sealed class SplashEvent {
    /** The splash animation has played to its end. */
    data object AnimationCompleted : SplashEvent()
}

/** The splash screen is shown: the minimum splash time starts. */
data object ViewStarted : SplashEvent()

/** The minimum splash time has passed. */
data object ListItemState : SplashEvent()
