package app.ui.compose

import V.Q0_2
import Y.d0_2

class ComposedModifier(
  val modifierState: F.m_2,
  val shape: Q0_2,
  val onClick: () -> Unit,
  val kind: Int,
) : Lc.c_2 {
  /**
   * Both kinds build the same modifier and differ only in the kind passed to ThrottledAction, 0 or
   * 2.
   */
  override fun e(p0: Any?, p1: Any?, p2: Any?): Any {
    return when (kind) {
      0 -> {
        val modifier = p0 as k0.o_2
        val composer = p1 as Y.l
        (p2 as Number).toInt()
        val impl = composer as Y.p_2
        impl.startReplaceGroup(280172991)
        impl.startReplaceGroup(-1332327360)
        // Remembered long state, created once with 0.
        var remembered: Any? = impl.rememberedValue()
        // Creation happens only when the slot holds the Y.k.a marker. Any stored state is reused
        // as is, so the click time is not reset.
        if (remembered === Y.k.a) {
          remembered = Y.d_2.O(0L)
          impl.updateRememberedValue(remembered)
        }
        val clickTimeState = remembered as d0_2
        impl.endReplaceGroup()
        val throttled = ThrottledAction(onClick, clickTimeState, 0)
        val indication = shape
        val result = androidx.compose.foundation.a_2.c(modifier, modifierState, indication, true, null, null, throttled)
        impl.endReplaceGroup()
        result
      }
      else -> {
        val modifier = p0 as k0.o_2
        val composer = p1 as Y.l
        (p2 as Number).toInt()
        val impl = composer as Y.p_2
        impl.startReplaceGroup(280172991)
        impl.startReplaceGroup(-1332327360)
        var remembered: Any? = impl.rememberedValue()
        if (remembered === Y.k.a) {
          remembered = Y.d_2.O(0L)
          impl.updateRememberedValue(remembered)
        }
        val clickTimeState = remembered as d0_2
        impl.endReplaceGroup()
        val throttled = ThrottledAction(onClick, clickTimeState, 2)
        val indication = shape
        val result = androidx.compose.foundation.a_2.c(modifier, modifierState, indication, true, null, null, throttled)
        impl.endReplaceGroup()
        result
      }
    }
  }
}
