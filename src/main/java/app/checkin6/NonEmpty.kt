/*
 * A header card state that returns its QualaLioState as the icon and its constructor title. Its
 * subtitle is the same fixed resource id that Loading uses.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import app.qualalio.QualaLioState
import com.obrolio.android.core.ui.util.Text

data class NonEmpty(
    val qualaLioState: QualaLioState,
    val title: Text
) : HomeHeaderCard() {

    val label = ResText(2131951945)

    override fun icon(): QualaLioState = qualaLioState

    override fun title(): Text = title

    override fun subtitle(): Text = label
}
