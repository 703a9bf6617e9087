/*
 * Forwards each destination change in one of two ways chosen by kind: 0 calls the ActionLambda
 * target with the destination and arguments, and any other kind treats target as a coroutine scope
 * and launches the emitter block there.
 */
package app.nav.listener

import android.os.Bundle
import app.ui.screen.ActionLambda
import kotlinx.coroutines.launch
import lifecycle.sendDestinationChange as DestinationChangeEmitter

class DestinationListener(
    val kind: Int,
    val target: Any,
) : q2.r_2 {
    override fun a(
        controller: q2.I_2,
        destination: q2.D_2,
        arguments: Bundle?,
    ) {
        when (kind) {
            0 -> (target as ActionLambda)(destination, arguments)
            else -> {
                val scope = target as Yc.v_2
                scope.launch(block = DestinationChangeEmitter(scope, destination, arguments))
            }
        }
    }
}
