/*
 * Immutable state for the update prompt, changed only through copy. alertDialogState is non-null
 * only while the exit confirmation is showing.
 */
package app.splash

import com.obrolio.android.core.ui.util.Text
import app.text.extensions.toTextValue

data class VersionState(
    val alertDialogState: ExitConfirmation?,
    val imageId: Int,
    val title: Text,
    val message: Text,
    val showDeclineButton: Boolean,
    val showCloseButton: Boolean,
    val showSDKUpdateButtons: Boolean,
    val upgradeText: Text
) {
    companion object {
        /**
         * Initial value until init picks a real state: empty texts, image id 0 and no buttons.
         */
        val EMPTY: VersionState = VersionState(alertDialogState = null, imageId = 0, title = "".toTextValue(), message = "".toTextValue(), showDeclineButton = false, showCloseButton = false, showSDKUpdateButtons = false, upgradeText = "".toTextValue())
    }
}
