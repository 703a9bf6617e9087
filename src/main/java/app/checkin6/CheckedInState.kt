/*
 * Wait state for a checked-in visit: the title is a fixed string resource, the subtitle is the
 * minutes text, and loading is reported as true.
 */
package app.checkin6

import app.text.ResArgsText
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class CheckedInState(
    val minutes: ResArgsText,
) : IdleWaitState() {
    val label = ResText(2131951990)

    override fun title(): Text = label
    override fun subtitle(): Text = minutes
    override fun isLoading(): Boolean = true

    override fun toString(): String = "CheckedIn(minutes=$minutes)"
}
