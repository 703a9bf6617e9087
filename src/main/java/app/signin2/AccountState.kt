/*
 * Immutable account data: list items, a profile banner state and two dialog flags; EMPTY has no
 * items, the signed-out banner and both dialogs off.
 */
package app.signin2

import app.ui.compose.SignedOutState
import app.holder.ConstrainBinder

data class AccountState(
    val currentAccountListData: List<Any>,
    val profileBannerState: ConstrainBinder,
    val showSendLogsErrorDialog: Boolean,
    val showSignOutConfirmationDialog: Boolean,
) {

    companion object {
        val EMPTY = AccountState(emptyList(), SignedOutState.INSTANCE, false, false)
    }
}
