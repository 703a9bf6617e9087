// Stand-ins: core.Specs.timed is Compose's tween (defaults by mask); core.Util remembers an interaction source and joins the WorkManager limit message.
package core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object Specs {
    /** tween(durationMillis, delayMillis, easing); mask bits 1, 2, 4 take the defaults 300, 0, FastOutSlowIn */
    @JvmStatic
    fun timed(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> = TweenSpec(
        if (mask and 1 != 0) 300 else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}

object Util {
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic
    fun appendInt(value: Int, suffix: String, prefix: String): String = prefix + value + suffix

    @JvmStatic
    fun joinInts(first: Int, second: Int, head: String, middle: String, tail: String): String = head + first + middle + second + tail
}
