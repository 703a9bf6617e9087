/*
 * Builds a clickable modifier from modifierState, shape and onClick, adding one remembered long
 * state per composition slot. Both kinds run the same steps. They differ only in the number, 0 or
 * 2, given to ThrottledAction with onClick and that state. The composer flags in p2 are read but
 * never used.
 */
package app.ui.compose

import V.Q0_2
import Y.d0_2
import Y.I
import Y.T
import Y.d0
import Y.q

/**
 * The kind field decides only the third argument passed to ThrottledAction. Every other value is
 * the same for both kinds.
 */
class ComposedModifier(
  val modifierState: F.m_2,
  val shape: Q0_2,
  val onClick: () -> Unit,
  val kind: Int,
) : Lc.c_2 {
  override fun e(p0: Any?, p1: Any?, p2: Any?): Any {
    return when (kind) {
      0 -> {
        val modifier = p0 as k0.o_2
        val composer = p1 as Y.l
        (p2 as Number).toInt()
        val impl = composer as Y.p_2
        impl.T(280172991)
        impl.T(-1332327360)
        // Remembered long state, created once with 0.
        var remembered: Any? = impl.I()
        if (remembered === Y.k.a) {
          remembered = Y.d_2.O(0L)
          impl.d0(remembered)
        }
        val clickTimeState = remembered as d0_2
        impl.q(false)
        // The same clickTimeState object is handed back on later recompositions, because it is
        // stored in the slot the first time round. It is never rebuilt for each click.
        val throttled = ThrottledAction(onClick, clickTimeState, 0)
        val indication = shape
        val result = androidx.compose.foundation.a_2.c(modifier, modifierState, indication, true, null, null, throttled)
        impl.q(false)
        result
      }
      else -> {
        val modifier = p0 as k0.o_2
        val composer = p1 as Y.l
        (p2 as Number).toInt()
        val impl = composer as Y.p_2
        impl.T(280172991)
        impl.T(-1332327360)
        var remembered: Any? = impl.I()
        if (remembered === Y.k.a) {
          remembered = Y.d_2.O(0L)
          impl.d0(remembered)
        }
        val clickTimeState = remembered as d0_2
        impl.q(false)
        val throttled = ThrottledAction(onClick, clickTimeState, 2)
        val indication = shape
        val result = androidx.compose.foundation.a_2.c(modifier, modifierState, indication, true, null, null, throttled)
        impl.q(false)
        result
      }
    }
  }
}
