/*
 * Single-field view state whose animationState SplashViewModel rebuilds on every internal state
 * change.
 */
package app.splash

import com.bumptech.glide.c_2

data class SplashState(
  val animationState: c_2,
)
