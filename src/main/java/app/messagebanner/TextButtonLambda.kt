/*
 * Holds the eleven arguments of a d_2.p call plus two flag words, and replays the call with a
 * given Composer while ignoring invoke's own Int.
 */
package app.messagebanner

import com.obrolio.android.core.ui.util.Text
import com.bumptech.glide.d_2
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TextButtonLambda(
    val index: Int,
    val onClick: () -> Unit,
    val text: Text,
    val modifier: Modifier?,
    val style: Shape?,
    val tint: Long,
    val elevation: Float,
    val enabled: Boolean,
    val contentColor: Long,
    val secondaryText: Text?,
    val expanded: Boolean,
    val flags: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Here flags, not changed, gets bit 0 forced and becomes the first flag word, so 16
        // becomes 17. changed becomes the second word without that bit.
        val param1 = ComposeUtils.updateChangedFlags(flags or 1)
        val param2 = ComposeUtils.updateChangedFlags(changed)
        d_2.p(
            index,
            onClick,
            text,
            modifier,
            style,
            tint,
            elevation,
            enabled,
            contentColor,
            secondaryText,
            expanded,
            composer,
            param1,
            param2,
        )
    }
}
