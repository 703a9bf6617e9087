package viewstate

import app.checkin8.ImportantInfoState
import app.recycler.ListItem
import com.obrolio.android.core.ui.util.Text

// The important information screen's states (app.checkin8.CheckInTransformerHolder makes them from
// the store's state): first load, and a refresh of what is shown.

/** The salon's op mods, with the check-in button while a check-in waits on them. */
data class Loaded(override val title: Text, val items: List<ListItem>, override val showCheckInButton: Boolean) : ImportantInfoState() {
    override fun isUpdating() = false
}

/** The op mods could not be had: the error layout and its message. */
data class LoadFailed(override val title: Text, val errorMessage: Text, override val showCheckInButton: Boolean) : ImportantInfoState() {
    override fun isUpdating() = false

    override val showError: Boolean get() = true

    override val showErrorSubheader: Boolean get() = true
}

/** Fresh op mods after a refresh. */
data class Refreshed(override val title: Text, val items: List<ListItem>, override val showCheckInButton: Boolean) : ImportantInfoState() {
    override fun isUpdating() = false
}

/** A refresh failed: the rows already shown stay, under the error subheader. */
data class RefreshFailed(override val title: Text, override val showCheckInButton: Boolean) : ImportantInfoState() {
    override fun isUpdating() = false

    override val showErrorSubheader: Boolean get() = true
}
