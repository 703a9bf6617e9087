/*
 * Keeps the arguments of a d_2.i call, visible among them, so the call can be repeated with a
 * fresh Composer; the Int passed to invoke is not used.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import g0.a_2 as Content
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentOnlyButtonLambda(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val shape: Shape?,
    val containerColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val visible: Boolean,
    val content: Content,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Bit 0 of changed is set before updateChangedFlags, so 8 becomes 9; changedAux goes
        // through untouched.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.i(
            onClick,
            modifier,
            shape,
            containerColor,
            elevation,
            enabled,
            visible,
            content,
            composer,
            param1,
            changedAux,
        )
    }
}
