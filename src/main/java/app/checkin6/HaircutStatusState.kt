/*
 * Supplies a status banner whose loading and selected flags are always true. Its primary tint is
 * the optional message and its secondary tint is a fixed checked-in hint resource.
 */
package app.checkin6

import com.obrolio.android.R
import app.security.UiSupport
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

public data class HaircutStatusState(
    val statusMessage: Text?,
) : UiSupport() {
    override val isLoading: Boolean = true
    override val isSelected: Boolean = true
    override val primaryTint: Text? = statusMessage
    override val secondaryTint: Text = ResText(R.string.checked_in_checked_in_hint)

    override fun toString(): String = "Haircut(statusMessage=$statusMessage)"
}
