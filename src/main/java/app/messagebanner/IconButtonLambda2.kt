/*
 * Stores the arguments of a d_2.r call, colors and border included, and re-issues that call on
 * each invoke with the supplied Composer. The Int handed to invoke is ignored; the flags come from
 * the captured fields instead.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import g0.a_2 as Content
import androidx.compose.foundation.BorderStroke as ButtonBorder
import androidx.compose.ui.graphics.ColorFilter as ColorFilter2
import androidx.compose.material3.ButtonColors
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class IconButtonLambda2(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val colors: ButtonColors?,
    val border: ButtonBorder?,
    val contentColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val shape: ColorFilter2?,
    val content: Content,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // OR-ing 1 sets bit 0, so a captured changed of 12 becomes 13; changedAux is forwarded as
        // captured.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.r(
            onClick,
            modifier,
            colors,
            border,
            contentColor,
            elevation,
            enabled,
            shape,
            content,
            composer,
            param1,
            changedAux,
        )
    }
}
