package com.obrolio.android.home.ui.fragment.messaging

import android.os.SystemClock
import androidx.core.view.WindowCompat
import app.ui.base.BaseViewFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The screen helpers NotificationsFragment calls on its base, under the names it gives them.

/**
 * Full-screen mode draws the screen behind the system bars (the screen pads itself by their
 * insets); off, the window fits the bars again.
 */
fun BaseViewFragment<*, *, *, *>.setFullScreenMode(enabled: Boolean) {
    val window = activity?.window ?: return
    WindowCompat.setDecorFitsSystemWindows(window, !enabled)
}

/** The clicks with repeats dropped: a click within half a second of the last one passed is ignored. */
fun <T> BaseViewFragment<*, *, *, *>.throttleClicks(clicks: Flow<T>): Flow<T> = flow {
    var last = 0L
    clicks.collect { click ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500L) {
            last = now
            emit(click)
        }
    }
}

/** Collects [flow] while the screen's view exists (at least CREATED), again for each new view. */
fun BaseViewFragment<*, *, *, *>.collectWhileCreated(flow: Flow<*>) {
    with(this) { flow.startCreate() }
}
