// Stand-in: util.AppUtils holds merged library helpers: formatMessage is Guava's lenient format, animatedVisibility Compose's AnimatedVisibility (starting from the given state).
package util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object AppUtils {
    /** replaces each %s in order; arguments left over are appended in square brackets */
    @JvmStatic
    fun formatMessage(template: String, vararg args: Any?): String {
        val builder = StringBuilder(template.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = template.indexOf("%s", start)
            if (at == -1) break
            // An argument whose toString throws lets the exception escape here, whereas Guava's
            // lenientFormat catches it and prints a placeholder instead.
            builder.append(template, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(template, start, template.length)
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, initiallyVisible: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            val state = remember { MutableTransitionState(initiallyVisible) }
            state.targetState = visible
            AnimatedVisibility(state, modifier ?: Modifier, content = content as @Composable AnimatedVisibilityScope.() -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
