/*
 * Adapts an arrival status into UiSupport. showTriangle drives isSelected, the message and title
 * become the primary and secondary tints, and isLoading is fixed false.
 */
package app.checkin6

import app.security.UiSupport
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

public data class ArrivalState(
    val showTriangle: Boolean,
    val statusMessage: ResText,
    val statusTitle: ResText,
) : UiSupport() {
    override val isLoading: Boolean = false
    override val isSelected: Boolean = showTriangle
    override val primaryTint: Text = statusMessage
    override val secondaryTint: Text = statusTitle

    /**
     * Prints under the name Arrival, not ArrivalState.
     */
    override fun toString(): String =
        "Arrival(showTriangle=$showTriangle, statusMessage=$statusMessage, statusTitle=$statusTitle)"
}
