/*
 * Draws a profile card's content in the composer: an instance with a nonzero kind shows an icon
 * label and then a divider, and kind zero draws nothing. Card and Plain are shared instances with
 * kinds 1 and 0. Both paths skip to the group end when the masked change flags equal 16 and the
 * composer is skipping.
 */
package account.profile

import androidx.compose.foundation.layout.b_2
import app.compose.GroupComposer
import app.compose.SkippableComposer
import app.component.AppUtils
import com.bumptech.glide.d_2
import theme.AppTypography
import ui.color.TintColor
import fn.ScopedContent
import ui.EmptyModifier as BaseModifier
import app.security.UiSupport

class CardContent(@JvmField val kind: Int) : ScopedContent {
    companion object {
        @JvmField
        val Card = CardContent(1)
        @JvmField
        val Plain = CardContent(0)
    }

    override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val host = composer as GroupComposer
        val flags = (changed as Number).toInt()
        // Any nonzero kind takes this branch, not only Card's 1.
        if (kind != 0) {
            // Skip when no input changed and the composer allows skipping.
            if ((flags and 0x51) == 16 && (host as SkippableComposer).skipping) {
                (host as SkippableComposer).skipToGroupEnd()
            } else {
                // Reached when the masked flags differ from 16, e.g. flags 0x11 mask to 0x11, or
                // when the composer is not skipping.
                val color = d_2.H(host).textColor
                val style = AppTypography.body
                AppUtils.IconLabel(
                    2131952342,
                    b_2.h(BaseModifier.EMPTY, 16f),
                    TintColor(color),
                    0L,
                    null,
                    0L,
                    0,
                    0,
                    style,
                    0,
                    host,
                    48,
                    760
                )
                UiSupport.Divider(null, host, 0, 1)
            }
            return Unit
        }
        // Plain emits nothing either way; this check only lets the composer skip its group.
        if ((flags and 0x51) == 16) {
            val skippable = host as SkippableComposer
            if (skippable.skipping) {
                skippable.skipToGroupEnd()
            }
        }
        return Unit
    }
}
