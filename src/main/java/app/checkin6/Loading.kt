package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text

data class Loading(override val title: Text) : HomeHeader() {
    /**
     * Same label resource as NonEmpty.
     */
    override val label = ResText(2131951945)
}
