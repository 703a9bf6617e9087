package app.search2

import androidx.recyclerview.widget.RecyclerView
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import app.checkin6.BannerState
import app.checkin8.TaldaviaGateEvent
import app.sheet.ScrollStateListener
import app.text.spans.DebounceTimeFilter
import app.ui.base.NavigatingComposeFragment

/**
 * Small view callbacks: mode 10 and 11 remove a scroll or text listener when a flow closes, 12
 * hands a banner state to the home screen, 15 sends the gate's event, 16 detects a triple tap.
 * The mode picks the types first and second are cast to.
 */
class UiEventCallback(
    val first: Any?,
    val mode: Int,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            10 -> {
                (first as RecyclerView).removeOnScrollListener(second as ScrollStateListener)
                return Unit
            }
            11 -> {
                (first as TextInputEditText).removeTextChangedListener(second as TextWatcher)
                return Unit
            }
            12 -> {
                (first as Function1<Any?, Unit>)(second as BannerState)
                return Unit
            }
            15 -> {
                // A new TaldaviaGateEvent is sent on every invocation.
                NavigatingComposeFragment.sendEventInViewScope(first as TaldaviaGateFragment, TaldaviaGateEvent())
                return Unit
            }
            16 -> {
                // Fires the callback when three taps land within 500 ms
                val currentTime = System.currentTimeMillis()
                val tapTimes = first as ArrayDeque<Long>
                // Stale taps are dropped before the new one is recorded, so they never count
                // toward the three.
                tapTimes.removeIf(DebounceTimeFilter(currentTime))
                tapTimes.addLast(currentTime)
                // Fires only when at least three taps remain after filtering and the oldest is
                // under 500 ms old.
                if (tapTimes.size >= 3 && currentTime - tapTimes.first() < 500L) {
                    (second as Function0<*>).invoke()
                    // Clearing makes a fourth quick tap start a new count instead of firing again.
                    tapTimes.clear()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown callback mode " + mode)
        }
    }
}
