// Compose stand-in: ui.animation.G_2 holds animation helpers under their minified names: d = fadeIn, e = fadeOut (spec, defaults mask), a_4 = the default easing.
package ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object G_2 {
    @JvmField val a_4: Easing = FastOutSlowInEasing

    /** fadeIn(animationSpec); mask bit 1 keeps the default spring */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(animationSpec: FiniteAnimationSpec<*>?, mask: Int): EnterTransition =
        fadeIn(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = 1500f) else animationSpec as FiniteAnimationSpec<Float>)

    /** fadeOut(animationSpec); mask bit 1 keeps the default spring */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        fadeOut(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = 1500f) else animationSpec as FiniteAnimationSpec<Float>)
}
