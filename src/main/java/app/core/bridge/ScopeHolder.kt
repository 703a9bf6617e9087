package app.core.bridge

import Y.w0_2
import i0.b
import i0.d
import i0.g
import android.os.Handler

/**
 * Holds a state driven by a main-thread invoker, plus an active flag that changeListener sets
 * true.
 */
class ScopeHolder(val scope: LayoutScope) : w0_2 {
    var handler: Handler? = null

    val state = i0.s_2(MainThreadInvoker(this, 0))
    var active = true
    val changeListener = MainThreadInvoker(this, 1)
    val entries = ArrayList<Any?>()

    override fun a() {
        state.d()
    }

    override fun b() {
    }

    /**
     * Calls g.n() only if g is set, then b() on state.
     */
    override fun d() {
        with(state) {
            g?.n()
            b()
        }
    }
}
