/*
 * Casts the scope to l and passes the editable's text, as a String, to t.
 */
package app.sheet

import Yc.l
import Yc.v_2
import Yc.d
import Yc.t
import android.text.Editable
import Y.d

internal suspend fun editableCollector(
    scope: v_2,
    editable: Editable,
): Unit = (scope as l).d.t(editable.toString())
