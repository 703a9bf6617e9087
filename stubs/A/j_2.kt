// Compose stand-in: A.j_2.a is animateDpAsState(target, animationSpec, label) from lowered callers (composer, changed, defaults: bit 2 spec).
package A

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmStatic
    fun a(target: Float, animationSpec: AnimationSpec<Dp>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Dp> {
        var state: State<Dp>? = null
        Y.runComposable(composer) {
            // The default here is plain spring(); Compose's own default also sets
            // Dp.VisibilityThreshold.
            state = animateDpAsState(target.dp, if (defaults and 2 != 0 || animationSpec == null) spring() else animationSpec, label)
        }
        return state!!
    }
}
