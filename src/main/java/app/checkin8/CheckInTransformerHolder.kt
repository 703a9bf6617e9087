package app.checkin8

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.R
import viewstate.LoadFailed
import viewstate.Loaded

/**
 * The important information store's state as the screen draws it: the salon's op mods, or the
 * error when there are none to show; the check-in button while a check-in waits on them.
 */
internal class CheckInTransformerHolder {
    fun transform(state: CheckInState): ImportantInfoState {
        val title = ResText(R.string.important_info_title)
        val checkingIn = state.checkInDetails != null
        return state.opModsResult?.let { Loaded(title, it.opModList, checkingIn) }
            ?: LoadFailed(title, ResText(R.string.important_info_error), checkingIn)
    }
}
