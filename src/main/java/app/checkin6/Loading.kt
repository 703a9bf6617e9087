/*
 * A header state whose title comes from the constructor and whose subtitle is a fixed string
 * resource.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text

data class Loading(val title: Text) : HomeHeader() {
    val label = ResText(2131951945)

    override fun title(): Text = title

    override fun subtitle(): Text = label
}
