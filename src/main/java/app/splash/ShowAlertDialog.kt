/*
 * UI state for an alert dialog whose confirm and dismiss labels are optional, identified by its
 * dialogId string.
 */
package app.splash

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class ShowAlertDialog(
    val title: ResText,
    val message: ResText,
    val confirmText: Text?,
    val dismissText: Text?,
    val dialogId: String
) : CheckInUiState()
