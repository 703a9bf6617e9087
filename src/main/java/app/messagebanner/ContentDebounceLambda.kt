/*
 * Replays a d_2.c call from captured arguments whenever invoke is called with a Composer,
 * including a ComposableContent that receives the padding scope. Two flag words are rebuilt from
 * the captured values, and a third, flags, is forwarded as is.
 */
package app.messagebanner

import callbacks.ComposableContent
import com.bumptech.glide.d_2
import androidx.compose.foundation.BorderStroke as ButtonBorder
import androidx.compose.ui.graphics.ColorFilter as ColorFilter2
import androidx.compose.foundation.interaction.InteractionSource
import layout.PaddingModifierFactory
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentDebounceLambda(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val border: ButtonBorder?,
    val colors: ButtonColors?,
    val containerColor: Long,
    val elevation: ButtonElevation?,
    val style: Shape?,
    val interactionSource: InteractionSource?,
    val enabled: Boolean,
    val shape: ColorFilter2?,
    val content: ComposableContent<PaddingModifierFactory, Composer, Int, Unit>,
    val changed: Int,
    val changedAux: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Only the first word gets bit 0 forced, so changed 2 becomes 3. changedAux goes through
        // updateChangedFlags without that bit, and flags skips the helper altogether.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        val param2 = ComposeUtils.updateChangedFlags(changedAux)
        d_2.c(
            onClick,
            modifier,
            border,
            colors,
            containerColor,
            elevation,
            style,
            interactionSource,
            enabled,
            shape,
            content,
            composer,
            param1,
            param2,
            flags,
        )
    }
}
