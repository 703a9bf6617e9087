/*
 * Chooses the animation to display and publishes it through a StateFlow that starts as
 * Uninitialized. An animation built from the taldavia opt-in state wins, and the default store is
 * fetched only when there is none. From a successful fetch, entries are drawn at random until
 * one's animationId matches a home animation id. A failed fetch, an empty list or no match keeps
 * CompleteProfileCreator.defaultAnimation. The chosen animation is emitted as Waiting.
 */
package app.qualalio

import app.animation.QualaLio
import app.data.DataLayer
import logging.AppLogger
import app.result.FailureResult
import app.result.Success
import java.time.Clock
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taldavia.TaldaviaRepository

class QualaLioLoader(
    val clock: Clock,
    val dataLayer: DataLayer,
    val taldaviaService: TaldaviaRepository,
) {
    private val mutableState = MutableStateFlow<QualaLioState>(Uninitialized)
    val state: StateFlow<QualaLioState> = mutableState

    suspend fun loadQualaLio() {
        val taldaviaAnimation: QualaLio? = taldaviaService
            .optInState
            .value
            ?.buildTaldaviaData()
            ?.qualaLio

        // A taldavia animation takes precedence; the default store is queried only when there
        // is none.
        val currentAnimation = taldaviaAnimation ?: run {
            val result = dataLayer.webServicesDataLayer.fetchDefaultStore()
            var qualaLio: QualaLio = CompleteProfileCreator.defaultAnimation
            when (result) {
                is FailureResult -> AppLogger.logger.error("Unable to query home animations.")
                is Success -> {
                    AppLogger.logger.info("Successfully queried home animations.")
                    val animations = result.value.animations.toMutableList()

                    // Seeded with the current millis, so calls in the same millisecond draw in the
                    // same order.
                    val random = Random(clock.millis())

                    // Draw random entries until one matches a known animation.
                    var animation: QualaLio? = null
                    while (animation == null && animations.isNotEmpty()) {
                        // removeAt drops each drawn entry, so with 3 entries the loop draws at
                        // most 3 times before ending.
                        val animationId = animations.removeAt(random.nextInt(animations.size))
                        animation = CheckInContinuation2
                            .getHomeAnimations()
                            .firstOrNull { it.id() == animationId.animationId }
                    }

                    animation?.let { qualaLio = it }
                }
            }
            qualaLio
        }

        mutableState.value = Waiting(currentAnimation)
    }
}
