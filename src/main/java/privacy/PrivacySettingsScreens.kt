/*
 * Two Compose privacy-settings screens, one reached from the account and one from sign-up, built
 * from the same private header, switch-row and consent-row pieces. Both read the categories from
 * state.contentState.privacySettingItems. The opt-out switch is checked while the targeting
 * category is withdrawn. The always-active categories are only labelled, and a single switch
 * covers all the optional ones. The account screen puts the opt-out switch above the consent rows,
 * and the sign-up screen puts it below them and then adds a continue button.
 */
package privacy

import account.profile.SettingsRowState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.signin2.PrivacySettingsState
import com.obrolio.android.R
import consent.ConsentCategory
import consent.ConsentStatus

/** The privacy settings reached from the account: back, the general opt-out and the consent rows. */
@Composable
fun PrivacySettingsAccountScreen(
    onBack: () -> Unit,
    onOptOutChanged: (Boolean) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    state: PrivacySettingsState,
) {
    // Vertical scrolling keeps every category reachable when the list is taller than the screen;
    // unlike the sign-up screen, this one takes no caller modifier.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Header(Icons.AutoMirrored.Filled.ArrowBack, onBack)
        // The switch shows the targeting status computed by optedOut, and the toggled value goes
        // straight to onOptOutChanged.
        SwitchRow(stringResource(R.string.privacy_settings_opt_out), optedOut(state), onOptOutChanged)
        ConsentRows(state, onConsentChanged)
    }
}

/** The privacy settings of sign-up: close, the consent rows, the sale opt-out and continue. */
@Composable
fun PrivacySettingsScreen(
    onClose: () -> Unit,
    onContinue: () -> Unit,
    onSaleOptOutChanged: (Boolean) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    state: PrivacySettingsState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier wraps the whole scrolling column.
    Column(modifier.verticalScroll(rememberScrollState())) {
        Header(Icons.Filled.Close, onClose)
        ConsentRows(state, onConsentChanged)
        // This uses the same label and checked rule as the account screen's opt-out, but the new
        // value goes to onSaleOptOutChanged.
        SwitchRow(stringResource(R.string.privacy_settings_opt_out), optedOut(state), onSaleOptOutChanged)
        Button(onContinue, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.privacy_settings_continue)) }
    }
}

/**
 * A row counts as optional unless its status is ALWAYS_ACTIVE; optional rows share the consent
 * switch, and the others only get the always-active label.
 */
private val SettingsRowState.optional get() = activeState != ConsentStatus.ALWAYS_ACTIVE

/** Opted out while targeting is withdrawn. */
private fun optedOut(state: PrivacySettingsState) =
    state.contentState.privacySettingItems.any { it.icon == ConsentCategory.TARGETING && !it.isEnabled }

/**
 * A title row whose leading icon button runs onClick, which is back on the account screen and
 * close on the sign-up screen.
 */
@Composable
private fun Header(icon: ImageVector, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick) { Icon(icon, null) }
        Text(stringResource(R.string.create_account_privacy_settings), style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChanged: (Boolean) -> Unit) {
    // The label takes weight 1f, so it fills the free width and pushes the switch to the end of
    // the row.
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChanged)
    }
}

/** Each category with its description; the optional ones with the one consent switch. */
@Composable
private fun ConsentRows(state: PrivacySettingsState, onConsentChanged: (Boolean) -> Unit) {
    // Both the per-row texts and the shared switch below are built from this one list.
    val rows = state.contentState.privacySettingItems
    for (row in rows) {
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(row.title.resolveInCompose(), style = MaterialTheme.typography.titleMedium)
            Text(row.description.resolveInCompose(), style = MaterialTheme.typography.bodyMedium)
            // Only categories that cannot be turned off get this label; optional ones show no
            // control of their own.
            if (!row.optional) Text(stringResource(R.string.privacy_settings_always_active), style = MaterialTheme.typography.labelMedium)
        }
    }
    // Suppose there are three rows and one is ALWAYS_ACTIVE. Then the other two feed the shared
    // switch.
    val optional = rows.filter { it.optional }
    if (optional.isNotEmpty()) {
        // The switch is checked only if every optional row is enabled, so with one of two disabled
        // it shows off. The one callback receives the new value, and the switch is hidden when no
        // row is optional.
        SwitchRow(stringResource(R.string.privacy_settings_consent), optional.all { it.isEnabled }, onConsentChanged)
    }
}
