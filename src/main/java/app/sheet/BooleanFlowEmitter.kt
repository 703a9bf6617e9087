package app.sheet

import Yc.l
import Yc.v_2
import Yc.d
import Yc.t
import Y.d

// Forwards the checked state to the producer scope.
internal suspend fun booleanFlowEmitter(
    scope: v_2,
    isChecked: Boolean,
): Unit = (scope as l).d.t(isChecked)
