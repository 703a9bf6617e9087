/*
 * Casts the scope to l and passes Unit to t.
 */
package app.sheet

import Yc.l
import Yc.v_2
import Yc.d
import Yc.t
import Y.d

internal suspend fun startupCollector(scope: v_2): Unit = (scope as l).d.t(Unit)
