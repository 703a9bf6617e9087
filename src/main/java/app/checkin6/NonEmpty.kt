package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import app.qualalio.QualaLioState
import com.obrolio.android.core.ui.util.Text

data class NonEmpty(
    override val qualaLioState: QualaLioState,
    override val title: Text
) : HomeHeaderCard() {

    /**
     * Uses the same label resource as Loading, so the label stays the same once content arrives.
     */
    override val label = ResText(2131951945)
}
