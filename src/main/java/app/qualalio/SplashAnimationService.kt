package app.qualalio

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells MainActivity's store when the splash screen's animation has run to its end: the splash
 * view model sets [animationFinished], the navigation waits for it before leaving the splash.
 */
class SplashAnimationService {
    val animationFinished = MutableStateFlow(false)
}
