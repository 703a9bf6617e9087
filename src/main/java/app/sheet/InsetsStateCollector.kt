/*
 * Casts the scope to l and passes the result of p(8) to t.
 */
package app.sheet

import B1.a
import B1.p
import L1.D0_2
import Yc.l
import Yc.v_2
import Yc.d
import Yc.t
import Y.d

internal suspend fun insetsStateCollector(
    scope: v_2,
    windowInsets: D0_2,
): Unit = (scope as l).d.t(windowInsets.a.p(8))
