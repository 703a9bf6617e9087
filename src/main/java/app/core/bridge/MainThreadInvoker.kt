/*
 * A callback whose kind sets its job. Kind 0 runs a function on the main thread, and kind 1 marks
 * the owner active.
 */
package app.core.bridge

import android.os.Handler
import android.os.Looper

class MainThreadInvoker(val owner: ScopeHolder, val kind: Int) : Mc.p_2(1), Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (kind) {
            0 -> {
                val function = p0 as Function0<*>
                // Runs directly on the main thread, otherwise posts to it
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    function.invoke()
                } else {
                    // The handler is created once and cached on the owner for later posts.
                    var handler = owner.handler
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                        owner.handler = handler
                    }
                    handler.post(K0.v_2(function, 2))
                }
            }
            else -> {
                owner.active = true
            }
        }
        return Unit
    }
}
