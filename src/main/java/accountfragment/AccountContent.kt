package accountfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.signin.AccountHubAction
import app.signin.ShareLogsCallback
import app.signin2.AccountState
import app.signin2.SendLogs
import app.signin2.SendLogsClicked
import app.signin2.SendLogsErrorDismissed
import app.signin2.SettingsViewModel
import app.signin2.SignOutClicked
import app.signin2.SignOutConfirmed
import app.signin2.SignOutDismissed
import app.ui.compose.AccountHaircutReminderBannerState
import app.ui.compose.HelpCenterRow
import app.ui.compose.OpenSourceLicensesRow
import app.ui.compose.SettingsRow
import app.ui.compose.SettingsSection
import app.ui.compose.SignedIn
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.AccountFragment

/**
 * The account hub's content: the profile banner (or sign-in and sign-up buttons), the settings
 * sections, sign out and the hub's dialogs, all from the view model's state. Kind 1 is the hub.
 */
class AccountContent(
    private val fragment: AccountFragment,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AccountHub(fragment) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Runs one of the hub's numbered fragment actions (see AccountHubAction). */
private fun AccountFragment.runAction(caseIndex: Int) {
    AccountHubAction(0, this, AccountFragment::class.java, "accountAction", "accountAction()V", 0, caseIndex).invoke()
}

@Composable
private fun AccountHub(fragment: AccountFragment) {
    val viewModel: SettingsViewModel = fragment.viewModel
    val state: AccountState = viewModel.state

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is SendLogs) {
                // Shares the zip by e-mail to support through the app's FileProvider.
                ShareLogsCallback(1, fragment, AccountFragment::class.java, "shareLogs", "shareLogs(Lapp/signin2/SendLogs;)V", 0)
                    .invoke(event)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val banner = state.profileBannerState
        if (banner is SignedIn) {
            Text(text = banner.userName)
        } else {
            Button(onClick = { fragment.runAction(2) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.account_sign_in))
            }
            OutlinedButton(onClick = { fragment.runAction(3) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.create_account))
            }
        }

        for (item in state.currentAccountListData) {
            when (item) {
                is AccountHaircutReminderBannerState -> Text(text = item.haircutReminderDateString)
                is SettingsSection -> {
                    item.headerRes()?.let { Text(text = stringResource(it)) }
                    for (row in item.rows()) {
                        SettingsRowItem(row as SettingsRow) { onRowClick(fragment, viewModel, row) }
                    }
                }
            }
        }

        if (banner is SignedIn) {
            TextButton(onClick = { viewModel.onAction(SignOutClicked) }) {
                Text(text = stringResource(R.string.sign_out_dialog_positive))
            }
        }
    }

    if (state.showSignOutConfirmationDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.onAction(SignOutDismissed) },
            text = { Text(text = stringResource(R.string.sign_out_dialog_tertiary)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onAction(SignOutConfirmed) }) {
                    Text(text = stringResource(R.string.sign_out_dialog_positive))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onAction(SignOutDismissed) }) {
                    Text(text = stringResource(R.string.sign_out_dialog_negative))
                }
            },
        )
    }
    if (state.showSendLogsErrorDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.onAction(SendLogsErrorDismissed) },
            confirmButton = {
                TextButton(onClick = { viewModel.onAction(SendLogsClicked.instance) }) {
                    Text(text = stringResource(R.string.send_logs_error_dialog_positive))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onAction(SendLogsErrorDismissed) }) {
                    Text(text = stringResource(R.string.send_logs_error_dialog_negative))
                }
            },
        )
    }
}

/**
 * Help center e-mails support with the diagnostic logs; the licenses row opens the open-source
 * licenses. The other rows open their screens once those routes exist in the navigation.
 */
private fun onRowClick(fragment: AccountFragment, viewModel: SettingsViewModel, row: SettingsRow) {
    when (row) {
        is HelpCenterRow -> viewModel.onAction(SendLogsClicked.instance)
        is OpenSourceLicensesRow -> fragment.runAction(0)
        else -> Unit
    }
}

@Composable
private fun SettingsRowItem(row: SettingsRow, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(painter = painterResource(row.iconRes()), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = stringResource(row.titleRes()))
        if (row is HelpCenterRow && row.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        }
    }
}
