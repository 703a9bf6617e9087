package app.checkin6

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// Waits, starts hiding the header and calls onComplete once the transition has settled.
internal suspend fun delayedInvoke(state: MutableTransitionState<Boolean>, onComplete: () -> Unit) {
    delay(3000L)
    state.targetState = false
    // isIdle is snapshot state, so the flow re-emits as the transition runs. If the transition is
    // already idle, onComplete runs at once.
    snapshotFlow { state.isIdle }
        .first { it }
    onComplete()
}
