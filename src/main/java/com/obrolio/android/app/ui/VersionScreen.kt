/*
 * Draws the upgrade prompt for the app or for the system and routes its buttons to the view model
 * as plain event objects. State comes from SplashViewModel2's state flow and is redrawn on each
 * emission. One-off effects come from its action flow: Proceed pops this destination, and the rest
 * go to handleVersionEffect to open the store page or the device-info settings. Back presses go to
 * the view model instead of leaving, and the exit dialog's confirm button calls finishAffinity on
 * the activity.
 */
package com.obrolio.android.app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.Navigation
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.address.CheckInComposeUtils
import app.navigation2.VersionFragmentArgs
import app.splash.BackPressed
import app.splash.CloseClicked
import app.splash.DeclineClicked
import app.splash.DialogDismissed
import app.splash.LearnMoreClicked
import app.splash.OpenSettings
import app.splash.OpenUpgradePage
import app.splash.Proceed
import app.splash.SettingsClicked
import app.splash.SplashViewModel2
import app.splash.SupportClicked
import app.splash.UpgradeClicked
import app.splash.VersionState

/**
 * The version-upgrade screen: what [SplashViewModel2] holds for the upgrade the nav arguments
 * ([args], read by the view model from its saved state) name, with its buttons; its effects open
 * the store, the system settings or leave the screen.
 */
@Composable
fun VersionScreen(viewModelFactory: ViewModelProvider.Factory, args: VersionFragmentArgs) {
    val viewModel: SplashViewModel2 = viewModel(factory = viewModelFactory)
    // Redraws the content with each state the view model emits.
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on the view model, so collection starts once and survives recompositions; it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Proceed needs the nav controller from the hosting view, so it is handled here; the other
        // effects need only a context.
        viewModel.actionFlow.collect { effect ->
            if (effect == Proceed) Navigation.findNavController(view).popBackStack() else handleVersionEffect(context, effect)
        }
    }
    // Takes over system back while the screen is shown, so the view model decides what BackPressed
    // does.
    BackHandler { viewModel.dispatch(BackPressed) }
    // The state is loosely typed, so anything other than a VersionState throws ClassCastException
    // here.
    VersionContent(state as VersionState, viewModel::dispatch)
}

@Composable
private fun VersionContent(state: VersionState, send: (Any) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        if (state.showCloseButton) {
            IconButton(onClick = { send(CloseClicked) }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Column(
            Modifier.fillMaxWidth().align(Alignment.Center).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // 0 is not a resource id, so it stands for no image and skips painterResource.
            if (state.imageId != 0) Image(painterResource(state.imageId), contentDescription = null, Modifier.size(96.dp))
            Text(state.title.resolveInCompose(), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Text(state.message.resolveInCompose(), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            val upgradeText = state.upgradeText.resolveInCompose()
            // An empty resolved text hides the line instead of leaving a blank gap.
            if (upgradeText.isNotEmpty()) Text(upgradeText, style = MaterialTheme.typography.bodyMedium)
            // The system-update variant replaces the single update button with settings,
            // learn-more and support; the decline button below can show in either variant.
            if (state.showSDKUpdateButtons) {
                Button(onClick = { send(SettingsClicked) }, Modifier.fillMaxWidth()) { Text("Open settings") }
                TextButton(onClick = { send(LearnMoreClicked) }) { Text("Learn more") }
                TextButton(onClick = { send(SupportClicked) }) { Text("Contact support") }
            } else {
                Button(onClick = { send(UpgradeClicked) }, Modifier.fillMaxWidth()) { Text("Update") }
            }
            if (state.showDeclineButton) TextButton(onClick = { send(DeclineClicked) }) { Text("Not now") }
        }
        // The exit confirmation: its primary button closes the app, its secondary one stays.
        state.alertDialogState?.let { dialog ->
            val context = LocalContext.current
            // Outside taps and back send DialogDismissed, as the secondary button does; with no
            // secondary text, no dismiss button is drawn, and the confirm button throws if
            // primaryText is null.
            AlertDialog(
                onDismissRequest = { send(DialogDismissed) },
                title = dialog.titleText?.let { { Text(it.resolveInCompose()) } },
                text = dialog.messageText?.let { { Text(it.resolveInCompose()) } },
                confirmButton = {
                    TextButton(onClick = { CheckInComposeUtils.findActivity(context).finishAffinity() }) { Text(dialog.primaryText!!.resolveInCompose()) }
                },
                dismissButton = dialog.secondaryText?.let { { TextButton(onClick = { send(DialogDismissed) }) { Text(it.resolveInCompose()) } } },
            )
        }
    }
}

/** Opens what an effect of the version screen names: the app's store page or the system settings. */
private fun handleVersionEffect(context: Context, effect: Any?) {
    val intent = when (effect) {
        // market: links open in an installed store app; if none handles them, the catch below
        // retries with the store's web page.
        OpenUpgradePage -> Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // Opens the system's general device-info page.
        OpenSettings -> Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)
        // No page is known for learn-more and support (OpenLearnMore, OpenSupport).
        else -> null
    } ?: return
    // NEW_TASK lets the start work even when the context is not an activity.
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Only the store page has a fallback; a failed settings launch is ignored.
        if (effect == OpenUpgradePage) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
