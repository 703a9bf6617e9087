// Compose stand-in: z.W_2.a is rememberSplineBasedDecay() from a lowered caller.
package z

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer

object W_2 {
    @JvmStatic
    fun a(composer: Composer): DecayAnimationSpec<Float> {
        var spec: DecayAnimationSpec<Float>? = null
        Y.runComposable(composer) { spec = rememberSplineBasedDecay() }
        return spec!!
    }
}
