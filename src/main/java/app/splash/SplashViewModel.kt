/*
 * Drives the splash screen by tracking whether the view started, the animation finished and a
 * minimum duration passed. Events change uiState, and a collector started in init maps each value
 * to an Uninitialized, Running or Completed animation state that carries the taldavia animation
 * resource. animationFinished on the shared service is set only once both the animation and the
 * timer are done, so those two events may arrive in either order.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.qualalio.SplashAnimationService
import app.salon.SalonTransformer
import app.viewmodel.StateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import taldavia.TaldaviaRepository

internal class SplashViewModel(
  private val splashAnimationService: SplashAnimationService,
  private val splashTransformer: SalonTransformer,
  taldaviaService: TaldaviaRepository
): StateViewModel(
  SplashState(UninitializedAnimationState(null))
) {

  private val uiState = MutableStateFlow(
    InternalState(
      hasAnimationCompleted = false,
      hasMinimumSplashDurationElapsed = false,
      hasStartedView = false,
      taldaviaAnimationRes = taldaviaService.optInState.value?.buildTaldaviaData()?.splashAnimationRes
    )
  )

  init {
    viewModelScope.launch {
      uiState.collect { state ->
        val animationState = when {
          // Completion is checked first, so a finished animation shows Completed even though
          // hasStartedView is also true.
          state.hasAnimationCompleted -> Completed(state.taldaviaAnimationRes)
          state.hasStartedView -> Running(state.taldaviaAnimationRes)
          else -> UninitializedAnimationState(state.taldaviaAnimationRes)
        }
        this@SplashViewModel.state.value = SplashState(
          animationState = animationState
        )
      }
    }
  }

  override fun handleEvent(event: Any?) {
    when (event) {
      ViewStarted -> {
        uiState.value = uiState.value.copy(hasStartedView = true)
        viewModelScope.launch {
          // The 3000 ms delay sets the minimum splash time; ListItemState then marks it elapsed.
          delay(3000)
          handleEvent(ListItemState)
        }
      }

      SplashEvent.AnimationCompleted -> {
        uiState.value = uiState.value.copy(hasAnimationCompleted = true)
        uiState.value.checkIfComplete()
      }

      ListItemState -> {
        uiState.update { it.copy(hasMinimumSplashDurationElapsed = true) }
        uiState.value.checkIfComplete()
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  private fun InternalState.checkIfComplete() {
    if (hasMinimumSplashDurationElapsed && hasAnimationCompleted) {
      splashAnimationService.animationFinished.value = true
    }
  }
}
