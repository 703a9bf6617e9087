package app.time

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.Clock
import java.time.LocalTime

/**
 * Wall-clock ticks for countdowns, read from [clock].
 */
class TimeManager(private val clock: Clock) {
    /**
     * Emits the current local time at once and then once a second, each tick falling on the same
     * millisecond within the second as [utcMillis], so a countdown to that instant changes on whole
     * seconds. The flow never ends by itself.
     */
    fun getFlowCounterForTimeInLocation(utcMillis: Long): Flow<LocalTime> = flow {
        while (true) {
            emit(LocalTime.now(clock))
            val toNextTick = Math.floorMod(utcMillis - clock.millis(), 1000L)
            delay(if (toNextTick == 0L) 1000L else toNextTick)
        }
    }
}
