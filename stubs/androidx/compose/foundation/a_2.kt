// Compose stand-in: androidx.compose.foundation.a_2 holds the merged BackgroundKt/ClickableKt helpers under their minified names; each hands on to real foundation.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(brush) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush?): Modifier = if (brush == null) modifier else modifier.background(brush)

    /** background(color, shape); color is the packed Compose colour value. */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) */
    @JvmStatic
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: Function0<*>,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick.asUnit())

    /** clickable(interactionSource, indication, enabled, onClick); mask bit 4 keeps enabled = true. */
    @JvmStatic
    fun d(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: Function0<*>,
        mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled, null, null, onClick.asUnit())

    /** clickable(enabled, onClickLabel, onClick); mask bit 1 keeps enabled = true, bit 2 the label null. */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick.asUnit(),
        )
}

private fun Function0<*>.asUnit(): () -> Unit = { this.invoke() }
