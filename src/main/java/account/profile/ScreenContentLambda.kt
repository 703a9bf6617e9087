/*
 * Content callback that takes the frame's inner padding and builds a LazyColumn from the
 * communication settings state. The column fills the space, is padded by the inner padding and
 * scrolls with the given list state. It uses the stored content padding when that is a
 * PaddingValues, and zero otherwise. The fragment draws every row.
 */
package account.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signin.CommSettingsAction
import app.signin2.CommSettingsState
import com.obrolio.android.account.ui.fragment.CommSettingsFragment

/**
 * The communication settings screen's list, handed to its frame with the frame's inner padding:
 * the push notifications row (while the device permits the app's notifications), the notification
 * settings row, then the button that opens the device's notification settings.
 */
class ScreenContentLambda(
    private val contentPadding: Any?,
    private val listState: LazyListState,
    private val state: CommSettingsState,
    private val fragment: CommSettingsFragment,
    private val onLinkClick: (Any?) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LazyColumn(
                Modifier.fillMaxSize().padding(innerPadding),
                state = listState,
                contentPadding = contentPadding as? PaddingValues ?: PaddingValues(0.dp),
            ) {
                // The toggle row is added only while showPushNotifications is true, and it is
                // enabled only while pushNotificationsLoading is false.
                if (state.showPushNotifications) {
                    item {
                        fragment.notificationToggleRow(
                            state.pushNotificationsEnabled,
                            !state.pushNotificationsLoading,
                            CommSettingsAction(fragment, 2),
                            currentComposer,
                            0,
                        )
                    }
                }
                // The link row and the toggle row take CommSettingsAction handlers of kinds 1 and
                // 2.
                item { fragment.settingLinkRow(CommSettingsAction(fragment, 1), currentComposer, 0) }
                item { fragment.linkButton(onLinkClick, currentComposer, 0) }
            }
        }
        // The block runs by being cast to a plain (Composer, Int) function and called with the
        // frame's composer and 1. Changed isn't passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
