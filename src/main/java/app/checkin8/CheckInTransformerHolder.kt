package app.checkin8

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.R
import viewstate.LoadFailed
import viewstate.Loaded
import app.recycler.ListItem
import app.security.UiSupport
import jsonutil.OpModsTransformer

/**
 * The important information store's state as the screen draws it: the salon's op mods, or the
 * error when there are none to show; the check-in button while a check-in waits on them.
 */
internal class CheckInTransformerHolder {
    fun transform(state: CheckInState): ImportantInfoState {
        val title = ResText(R.string.important_info_title)
        val checkingIn = state.checkInDetails != null
        return state.opModsResult?.let {
            // The rows: the op mods (only the critical ones while checking in).
            val items = UiSupport.toOpModItems(it, state.checkInDetails, object : OpModsTransformer {}).filterIsInstance<ListItem>()
            Loaded(title, items, checkingIn)
        }
            ?: LoadFailed(title, ResText(R.string.important_info_error), checkingIn)
    }
}
