/*
 * Splash progress flags that SplashViewModel reads to pick an animation state and decide
 * completion.
 */
package app.splash

data class InternalState(
  val hasAnimationCompleted: Boolean,
  val hasMinimumSplashDurationElapsed: Boolean,
  val hasStartedView: Boolean,
  val taldaviaAnimationRes: Int?
)
