/*
 * Search-term block shown for a checked-in state. It is built from a selected flag, an optional
 * wait time and a salon status. When there is no wait time and the status is a ScheduledStatus,
 * the block reports checked in and is neither enabled nor clickable; otherwise it is enabled,
 * clickable and not checked in.
 */
package salon.map.model

import com.obrolio.android.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.text.StringText
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ScheduledStatus

data class CheckedIn(
    private val isSelected: Boolean,
    val checkedInWaitTime: StringText?,
    val salonStatus: SalonStatus?,
) : SearchTermBlock() {

    /**
     * All three flags read the same derived value, so they always agree: enabled and clickable are
     * exactly the opposite of isCheckedIn.
     */
    override fun isEnabled() = !isCheckedInWithoutWait
    override fun isClickable() = !isCheckedInWithoutWait

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_icon_checked_in_color

    @get:ColorRes
    override val textColorRes get() = R.color.text_dark
    override fun isSelected() = isSelected
    override fun isCheckedIn() = isCheckedInWithoutWait

    /**
     * Example: waitTime null with a ScheduledStatus gives true; any non-null wait time, or a null
     * or other status, gives false. It is computed once at construction.
     */
    private val isCheckedInWithoutWait = checkedInWaitTime == null && salonStatus is ScheduledStatus
}
