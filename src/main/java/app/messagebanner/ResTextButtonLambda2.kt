/*
 * Captures the arguments of a d_2.s call, including a non-null ResText and a loading flag, and
 * repeats the call whenever invoke receives a Composer.
 */
package app.messagebanner

import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.ButtonColors
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ResTextButtonLambda2(
    val onClick: () -> Unit,
    val text: ResText,
    val modifier: Modifier?,
    val colors: ButtonColors?,
    val style: Shape?,
    val enabled: Boolean,
    val loading: Boolean,
    val changed: Int,
    val changedAux: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // Bit 0 is set on changed before updateChangedFlags, so 2 becomes 3. changedAux is
        // forwarded unchanged, and invoke's own Int is ignored.
        val param1 = ComposeUtils.updateChangedFlags(changed or 1)
        d_2.s(
            onClick,
            text,
            modifier,
            colors,
            style,
            enabled,
            loading,
            composer,
            param1,
            changedAux,
        )
    }
}
