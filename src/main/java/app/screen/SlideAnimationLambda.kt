/*
 * Suspend callback that passes the float, with the config's state, animation spec and decay spec
 * cast to fixed types, to ResultFactory.settle when variant is 0, otherwise to u_2.d.
 */
package app.screen

import A.n_2
import A.z_2
import V.u_2
import V.x1_2
import di.ResultFactory
import kotlinx.coroutines.CoroutineScope
import slide.SlideConfig

class SlideAnimationLambda(
    private val params: SlideConfig,
    private val variant: Int,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, t: Float) {
        // These casts throw ClassCastException if the config holds other types.
        if (variant == 0) ResultFactory.settle(
            params.state as x1_2,
            t,
            params.animationSpec as z_2,
            params.decaySpec as n_2
        )
        else u_2.d(
            params.state as x1_2,
            t,
            params.animationSpec as z_2,
            params.decaySpec as n_2
        );
    }
}
