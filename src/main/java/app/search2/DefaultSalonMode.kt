/*
 * Slot whose label is the check-in string and whose click emits a check-in event for the held
 * salon.
 */
package app.search2

import app.salon.search.CheckInClicked
import app.salon.search.SearchEvent
import com.obrolio.android.core.ui.util.Text as UiText
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.ResText

data class Default(val salon: Salon) : ComposableSlotBase() {
    override fun label(): UiText = ResText(R.string.check_in)
    override fun clickEvent(): SearchEvent = CheckInClicked(salon)
}
