/*
 * Suspends until the animation flow emits true, then sends CheckCompleted once.
 */
package app.splash

import kotlinx.coroutines.flow.first

internal suspend fun NavigationViewModel.proceedAfterCheckCoroutine() {
    splashAnimations.animationFinished.first { it }.let {
        sendEvent(CheckCompleted)
    }
}
