/*
 * Feeds an in-line status into UiSupport. showTriangle sets isSelected, the span-formatted message
 * and the resource title become the primary and secondary tints, and isLoading is false.
 */
package app.checkin6

import app.security.UiSupport
import app.text.SpanText
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

public data class InLineStatusState(
    val showTriangle: Boolean,
    val statusMessage: SpanText,
    val statusTitle: ResText,
) : UiSupport() {
    override val isLoading: Boolean = false
    override val isSelected: Boolean = showTriangle
    override val primaryTint: Text = statusMessage
    override val secondaryTint: Text = statusTitle

    override fun toString(): String =
        "InLine(showTriangle=$showTriangle, statusMessage=$statusMessage, statusTitle=$statusTitle)"
}
