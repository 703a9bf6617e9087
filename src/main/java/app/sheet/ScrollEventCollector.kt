/*
 * Passes t, on the cast scope's d, a ScrollChangeEvent holding the listener's current state.
 */
package app.sheet

import Yc.l
import Yc.v_2
import Yc.d
import Yc.t

internal suspend fun scrollEventCollector(
    scope: v_2,
    listener: ScrollStateListener,
    dx: Int,
    dy: Int,
): Unit = (scope as l).d.t(ScrollChangeEvent(listener.scrollState, dx, dy))
