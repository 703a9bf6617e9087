/*
 * Holds every argument of a d_2.d call so that call can be replayed with a new Composer. invoke
 * ignores its own Int and rebuilds the flags from the captured changed value.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import g0.a_2 as Content
import androidx.compose.ui.graphics.ColorFilter as ColorFilter2
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ColoredButtonLambda(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val containerColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val tonalElevation: Float,
    val shape: ColorFilter2?,
    val visible: Boolean,
    val content: Content,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Setting bit 0 turns a captured changed of 4 into 5 before updateChangedFlags; changedAux
        // is passed on untouched.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.d(
            onClick,
            modifier,
            containerColor,
            elevation,
            enabled,
            tonalElevation,
            shape,
            visible,
            content,
            composer,
            param1,
            changedAux,
        )
    }
}
