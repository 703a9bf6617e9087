/*
 * Captures the arguments of a d_2.m call and replays them with whichever Composer invoke receives,
 * discarding invoke's own Int argument.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import g0.a_2 as Content
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentButtonLambda(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val shape: Shape?,
    val containerColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val content: Content,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Bit 0 is always set here, so changed 0 becomes 1 and 6 becomes 7 before
        // updateChangedFlags runs.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.m(
            onClick,
            modifier,
            shape,
            containerColor,
            elevation,
            enabled,
            content,
            composer,
            param1,
            changedAux,
        )
    }
}
