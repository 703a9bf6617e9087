/*
 * Captures the arguments of a d_2.j call, among them debounceMillis, elevation, visible and a
 * TextStyle, and re-runs that call with the Composer given to invoke. invoke's Int argument is
 * unused.
 */
package app.messagebanner

import com.obrolio.android.core.ui.util.Text
import com.bumptech.glide.d_2
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier

class TextClickLambda(
    val text: Text,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val shape: Shape?,
    val debounceMillis: Long,
    val elevation: Float,
    val enabled: Boolean,
    val visible: Boolean,
    val style: TextStyle?,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Bit 0 is forced on the captured changed, so 32 becomes 33, while changedAux is forwarded
        // exactly as captured.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.j(
            text,
            onClick,
            modifier,
            shape,
            debounceMillis,
            elevation,
            enabled,
            visible,
            style,
            composer,
            param1,
            changedAux,
        )
    }
}
