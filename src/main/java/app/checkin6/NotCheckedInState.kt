/*
 * Wait state for when the user is not checked in: a fixed string-resource title, the minutes text
 * as subtitle, and no loading indicator.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class NotCheckedInState(
    val minutes: Text,
) : IdleWaitState() {

    val label = ResText(2131951944)

    override fun title(): Text = label

    override fun subtitle(): Text = minutes

    override fun isLoading(): Boolean = false

    override fun toString(): String = "NotCheckedIn(minutes=$minutes)"
}
