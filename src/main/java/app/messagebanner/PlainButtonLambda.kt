/*
 * Replays a short d_2.a call from enabled, onClick, modifier and containerColor, with a single
 * flags word built from changed.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import singletons.ButtonContents
import androidx.compose.ui.Modifier

class PlainButtonLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val containerColor: Long,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    init {
        // Reads the shared content singleton; the value itself is not kept.
        ButtonContents.content
    }

    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Only one flags word exists here. Bit 0 is forced, so changed 0 arrives at
        // updateChangedFlags as 1.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.a(
            enabled,
            onClick,
            modifier,
            containerColor,
            composer,
            param1,
        )
    }
}
