package debugger

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Watches the input of the app's windows for the gesture that asks for the debug settings: three
 * fingers down at once, or volume-down pressed five times within two seconds. Each request goes
 * to [openRequests]; the input itself is never consumed.
 */
class DebuggerInputDelegate {
    private val requests =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val openRequests: SharedFlow<Unit> = requests.asSharedFlow()

    private val volumeDownTimes = ArrayDeque<Long>()

    fun onTouchEvent(event: MotionEvent, context: Context) {
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 3) {
            requests.tryEmit(Unit)
        }
    }

    fun onKeyEvent(event: KeyEvent, context: Context) {
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN || event.action != KeyEvent.ACTION_DOWN || event.repeatCount > 0) return
        volumeDownTimes.addLast(event.eventTime)
        while (volumeDownTimes.isNotEmpty() && event.eventTime - volumeDownTimes.first() > 2_000L) {
            volumeDownTimes.removeFirst()
        }
        if (volumeDownTimes.size >= 5) {
            volumeDownTimes.clear()
            requests.tryEmit(Unit)
        }
    }
}
