package app.search2

import app.helpers.AppHelpers
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.Text

/**
 * A loaded salon's card in the search results: its place in the list and the salon, with the
 * header, card content, label and enabled flag the card shows.
 */
data class LoadedSalonState(
    val listPosition: Int,
    val salon: Salon,
    private val header: ContentBinder,
    private val action: AppHelpers,
    private val label: Text?,
    private val enabled: Boolean,
) : SearchPresentation() {
    override fun getHeader(): ContentBinder = header

    override fun getAction(): AppHelpers = action

    override fun getLabel(): Text? = label

    override fun isEnabled(): Boolean = enabled
}
