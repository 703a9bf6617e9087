/*
 * Draws the account hub and wires its events both ways. SettingsScreen reads the view model's
 * AccountState and remembers a coroutine scope, an event handler, a one-slot navigation channel
 * and one callback per button, then passes them to SettingsContent, which lays out AccountHub.
 * Taps travel as actions: each callback sends a fixed action, or the tapped row, through
 * SettingsEventHandler into the view model's onAction. Events come back through
 * CollectSettingsEvents, which hands each item of the view model's events flow to
 * SettingsEffectHandler. That handler runs the matching fragment callback or forwards the event
 * into the navigation channel. SettingsScreenRestart reruns SettingsScreen with the same
 * arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.support

import A.U_2
import Y.I
import Y.T
import Y.V
import Y.d0
import Y.f
import Y.k
import Y.q
import Y.s
import Zc.W_2
import android.content.Context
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ConfirmationDialogBase
import app.signin.SignInSignUpButtons
import app.signin2.AccountState
import app.signin2.SendLogs
import app.signin2.SendLogsClicked
import app.signin2.SendLogsErrorDialog
import app.signin2.SendLogsErrorDismissed
import app.signin2.SettingsNavigation
import app.signin2.SettingsViewModel
import app.signin2.SignOutClicked
import app.signin2.SignOutConfirmationDialog
import app.signin2.SignOutConfirmed
import app.signin2.SignOutDismissed
import app.ui.compose.AccountHaircutReminderBannerState
import app.ui.compose.HelpCenterRow
import app.ui.compose.SettingsRow
import app.ui.compose.SettingsSection
import app.ui.compose.SignedIn
import com.obrolio.android.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The account hub (SettingsScreen, moved here from CheckInTypeState) and the pieces it calls: its
 * content, its dialogs, the collection of the view model's events and the small callbacks.
 */
object SettingsScreens {
        /**
         * Builds the hub's state and callbacks in the composer's slots, then draws it. The steps
         * run in a fixed order that the slot reads depend on: scope, event handler, channel, event
         * collection, the two optional dialogs, the five content callbacks, the back callback,
         * then the content. Adding, removing or reordering a remembered value shifts every later
         * slot read on the next recomposition. changed and changed1 are only saved into the
         * restart lambda.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun SettingsScreen(
            onNavigateUp: H7.a_2,
            onSendLogs: H7.b_2,
            onShowAccessibilityNotice: H7.a_2,
            onShowCommunicationsSettings: H7.a_2,
            onShowDisplaySettings: H7.a_2,
            onShowFavorites: H7.a_2,
            onShowHelpCenter: H7.a_2,
            onShowLegalAndPrivacy: H7.a_2,
            onShowMetadata: H7.a_2,
            onShowOpenSourceLicenses: H7.a_2,
            onShowPersonalInfo: H7.a_2,
            onShowSignIn: H7.a_2,
            onShowSignUp: H7.a_2,
            viewModel: SettingsViewModel,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // Any other Composer implementation fails this cast.
            val composerImpl = composer as Y.p_2
            composerImpl.V(1954589667)
            composerImpl.T(-1734034571)
            // The value of this is read below and cast to AccountState; a value of any other type
            // fails with a ClassCastException.
            val uiState = Y.d_2.x(viewModel.uiState, composerImpl)
            var scopeHolder = composerImpl.I()
            val empty = Y.k.a
            // Each remembered value is created once, while the slot is empty, and stored with d0.
            // It is then read back on later recompositions.
            if (scopeHolder == empty) {
                // The scope is made once and kept in a Y.x_2 holder; its a field gives the same
                // scope back on later passes, so the effect handler's launches all share it.
                val scope = Y.d_2.B(EmptyCoroutineContext, composerImpl)
                val canceller = Y.x_2(scope)
                composerImpl.d0(canceller)
                scopeHolder = canceller
            }
            val coroutineScope = (scopeHolder as Y.x_2).a
            composerImpl.T(2141781000)
            val viewModelChanged = composerImpl.f(viewModel)
            var eventHolder = composerImpl.I()
            // The event handler is rebuilt whenever the viewModel instance changes, so it never
            // calls an old view model.
            if (viewModelChanged || eventHolder == empty) {
                eventHolder = SettingsEventHandler(viewModel)
                composerImpl.d0(eventHolder)
            }
            val onEvent = eventHolder as Function1<Any?, Unit>
            // Every T(...) group start must be matched by a q(false) end in the same order, or the
            // slot table gets out of step.
            composerImpl.q(false)
            val state = uiState.value as AccountState
            // The Context is read on every pass and, together with the scope, keys the event
            // collection below, so a new Context restarts that collection.
            val context = composerImpl.k(LocalContext) as Context
            composerImpl.T(-599658497)
            var channelHolder = composerImpl.I()
            if (channelHolder == empty) {
                // Capacity 1 with DROP_OLDEST means send never suspends: a second forwarded event
                // that arrives before the first is read replaces it, so only the newest unread one
                // is kept.
                channelHolder = Channel<Any?>(1, Yc.c_2.DROP_OLDEST)
                composerImpl.d0(channelHolder)
            }
            val navigationChannel = channelHolder as Yc.k<Any?>
            composerImpl.q(false)
            // A new SettingsEffectHandler is built on every pass, and the collector always calls
            // the newest one without restarting, so the callbacks used are those of the latest
            // composition.
            CollectSettingsEvents(
                viewModel, arrayOf<Any?>(context, coroutineScope),
                SettingsEffectHandler(
                    coroutineScope, onNavigateUp, onSendLogs, onShowAccessibilityNotice, onShowCommunicationsSettings,
                    onShowDisplaySettings, onShowFavorites, onShowHelpCenter, onShowLegalAndPrivacy, onShowMetadata,
                    onShowOpenSourceLicenses, onShowPersonalInfo, onShowSignIn, onShowSignUp, navigationChannel
                ),
                composerImpl, 72
            )
            composerImpl.T(-599609465)
            // While this flag is set, the sign-out dialog shows: confirm sends SignOutConfirmed
            // (kind 2) and dismiss sends SignOutDismissed (kind 3), both through onEvent.
            if (state.showSignOutConfirmationDialog) {
                val dialog = SignOutConfirmationDialog.instance
                composerImpl.T(-599604685)
                val confirmChanged = composerImpl.f(onEvent)
                var confirmHolder = composerImpl.I()
                // Each callback is rebuilt only when onEvent changes. U_2.y also closes the
                // previous group and opens the next one with the given key.
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = SettingsEventAction(2, onEvent)
                    composerImpl.d0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<Unit>
                val dismissChanged = U_2.y(composerImpl, false, -599602701, onEvent)
                var dismissHolder = composerImpl.I()
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = SettingsEventAction(3, onEvent)
                    composerImpl.d0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<Unit>
                composerImpl.q(false)
                SettingsDialog(dialog, onConfirm, null, onDismiss, composerImpl, 6, 4)
            }
            composerImpl.q(false)
            composerImpl.T(-599599068)
            // While this flag is set, the send-logs error dialog shows: confirm sends
            // SendLogsClicked.instance (kind 4), which asks for the logs again, and dismiss sends
            // SendLogsErrorDismissed (kind 8).
            if (state.showSendLogsErrorDialog) {
                val dialog = SendLogsErrorDialog.instance
                composerImpl.T(-599594598)
                val confirmChanged = composerImpl.f(onEvent)
                var confirmHolder = composerImpl.I()
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = SettingsEventAction(4, onEvent)
                    composerImpl.d0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<Unit>
                // Unlike the sign-out dialog, both callbacks here are remembered inside the one
                // group opened above, in consecutive slots.
                val dismissChanged = composerImpl.f(onEvent)
                var dismissHolder = composerImpl.I()
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = SettingsEventAction(8, onEvent)
                    composerImpl.d0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<Unit>
                composerImpl.q(false)
                SettingsDialog(dialog, onConfirm, null, onDismiss, composerImpl, 6, 4)
            }
            // This first U_2.y call also ends the group opened before the send-logs check, whether
            // or not that dialog was shown. From here each content callback sits in its own keyed
            // group; the next U_2.y call ends each one, and q(false) ends the last after the
            // footer callback.
            val sectionChanged = U_2.y(composerImpl, false, -599590035, onEvent)
            var sectionHolder = composerImpl.I()
            if (sectionChanged || sectionHolder == empty) {
                // All section rows share one callback, which passes the tapped row object itself
                // on as the action.
                sectionHolder = SettingsRowClick(onEvent)
                composerImpl.d0(sectionHolder)
            }
            val onSectionClick = sectionHolder as Function1<Any?, Unit>
            // Kinds 5 and 6 feed the banner's sign-in and sign-up buttons, kind 7 feeds the
            // sign-out button and kind 0 the version text.
            val primaryChanged = U_2.y(composerImpl, false, -599563440, onEvent)
            var primaryHolder = composerImpl.I()
            if (primaryChanged || primaryHolder == empty) {
                primaryHolder = SettingsEventAction(5, onEvent)
                composerImpl.d0(primaryHolder)
            }
            val onPrimaryClick = primaryHolder as Function0<Unit>
            val secondaryChanged = U_2.y(composerImpl, false, -599561519, onEvent)
            var secondaryHolder = composerImpl.I()
            if (secondaryChanged || secondaryHolder == empty) {
                secondaryHolder = SettingsEventAction(6, onEvent)
                composerImpl.d0(secondaryHolder)
            }
            val onSecondaryClick = secondaryHolder as Function0<Unit>
            val tertiaryChanged = U_2.y(composerImpl, false, -599559600, onEvent)
            var tertiaryHolder = composerImpl.I()
            if (tertiaryChanged || tertiaryHolder == empty) {
                tertiaryHolder = SettingsEventAction(7, onEvent)
                composerImpl.d0(tertiaryHolder)
            }
            val onTertiaryClick = tertiaryHolder as Function0<Unit>
            val footerChanged = U_2.y(composerImpl, false, -599557673, onEvent)
            var footerHolder = composerImpl.I()
            if (footerChanged || footerHolder == empty) {
                footerHolder = SettingsEventAction(0, onEvent)
                composerImpl.d0(footerHolder)
            }
            val onFooterClick = footerHolder as Function0<Unit>
            composerImpl.q(false)
            val navigationEvents = W_2.r(navigationChannel)
            composerImpl.T(-599552206)
            val backChanged = composerImpl.f(onEvent)
            var backHolder = composerImpl.I()
            if (backChanged || backHolder == empty) {
                // Kind 1 sends SettingsNavigation.NavigateUp; SettingsContent receives this
                // callback as onBackClick.
                backHolder = SettingsEventAction(1, onEvent)
                composerImpl.d0(backHolder)
            }
            val onBackClick = backHolder as Function0<Unit>
            composerImpl.q(false)
            SettingsContent(
                onSectionClick, onPrimaryClick, onSecondaryClick, onTertiaryClick, onFooterClick, state,
                navigationEvents, onBackClick, composerImpl, 2359296
            )
            composerImpl.q(false)
            // When s() returns null, no restart lambda is registered.
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                // On recomposition, the restart scope calls this function again with the same
                // arguments and changed flags.
                restartScope?.updateScope(SettingsScreenRestart(
                    onNavigateUp, onSendLogs, onShowAccessibilityNotice, onShowCommunicationsSettings,
                    onShowDisplaySettings, onShowFavorites, onShowHelpCenter, onShowLegalAndPrivacy, onShowMetadata,
                    onShowOpenSourceLicenses, onShowPersonalInfo, onShowSignIn, onShowSignUp, viewModel, changed, changed1
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }
}

/** The view model's action handler SettingsScreen remembers: every event goes to onAction. */
class SettingsEventHandler(private val viewModel: SettingsViewModel) : (Any?) -> Unit {
    /**
     * Null events are dropped here; every other value reaches onAction unchanged, including rows
     * passed on by SettingsRowClick.
     */
    override fun invoke(event: Any?) {
        if (event != null) viewModel.onAction(event)
    }
}

/**
 * A tap that sends one fixed action, by kind: 0 the footer (metadata), 1 back, 2 sign out
 * confirmed, 3 sign out dismissed, 4 send the logs again, 5 sign in, 6 sign up, 7 sign out,
 * 8 send logs error dismissed.
 */
class SettingsEventAction(private val kind: Int, private val onEvent: (Any?) -> Unit) : () -> Unit {
    /**
     * Kind 7 has no branch of its own: it falls to else along with any unlisted kind, so an
     * out-of-range kind sends SignOutClicked instead of failing.
     */
    override fun invoke() {
        onEvent(
            when (kind) {
                0 -> SettingsNavigation.Metadata
                1 -> SettingsNavigation.NavigateUp
                2 -> SignOutConfirmed
                3 -> SignOutDismissed
                4 -> SendLogsClicked.instance
                5 -> SettingsNavigation.SignIn
                6 -> SettingsNavigation.SignUp
                8 -> SendLogsErrorDismissed
                else -> SignOutClicked
            }
        )
    }
}

/** A tapped row, sent to the view model as it is. */
class SettingsRowClick(private val onEvent: (Any?) -> Unit) : (Any?) -> Unit {
    /**
     * The row goes on unchanged, null included; SettingsEventHandler then drops a null one.
     */
    override fun invoke(row: Any?) = onEvent(row)
}

/**
 * Runs the fragment's callback for each of the view model's events; any other event goes on to
 * the content through the navigation channel.
 */
class SettingsEffectHandler(
    private val coroutineScope: CoroutineScope,
    private val onNavigateUp: H7.a_2,
    private val onSendLogs: H7.b_2,
    private val onShowAccessibilityNotice: H7.a_2,
    private val onShowCommunicationsSettings: H7.a_2,
    private val onShowDisplaySettings: H7.a_2,
    private val onShowFavorites: H7.a_2,
    private val onShowHelpCenter: H7.a_2,
    private val onShowLegalAndPrivacy: H7.a_2,
    private val onShowMetadata: H7.a_2,
    private val onShowOpenSourceLicenses: H7.a_2,
    private val onShowPersonalInfo: H7.a_2,
    private val onShowSignIn: H7.a_2,
    private val onShowSignUp: H7.a_2,
    private val navigationChannel: Yc.k<Any?>,
) : (Any?) -> Unit {
    /**
     * Each event is matched once, top to bottom. SendLogs is matched by type, so any instance of
     * it is handed over whole. The SettingsNavigation objects are matched by equality.
     */
    override fun invoke(event: Any?) {
        // Anything unmatched is sent to the navigation channel from a new coroutine on the
        // remembered scope; with the channel's one slot and DROP_OLDEST, that send never waits.
        when (event) {
            is SendLogs -> onSendLogs(event)
            SettingsNavigation.NavigateUp -> onNavigateUp()
            SettingsNavigation.AccessibilityNotice -> onShowAccessibilityNotice()
            SettingsNavigation.CommunicationsSettings -> onShowCommunicationsSettings()
            SettingsNavigation.DisplaySettings -> onShowDisplaySettings()
            SettingsNavigation.Favorites -> onShowFavorites()
            SettingsNavigation.HelpCenter -> onShowHelpCenter()
            SettingsNavigation.LegalAndPrivacy -> onShowLegalAndPrivacy()
            SettingsNavigation.Metadata -> onShowMetadata()
            SettingsNavigation.OpenSourceLicenses -> onShowOpenSourceLicenses()
            SettingsNavigation.PersonalInfo -> onShowPersonalInfo()
            SettingsNavigation.SignIn -> onShowSignIn()
            SettingsNavigation.SignUp -> onShowSignUp()
            else -> coroutineScope.launch { navigationChannel.send(event) }
        }
    }
}

/** Calls SettingsScreen again with the same arguments when its scope recomposes. */
class SettingsScreenRestart(
    private val onNavigateUp: H7.a_2,
    private val onSendLogs: H7.b_2,
    private val onShowAccessibilityNotice: H7.a_2,
    private val onShowCommunicationsSettings: H7.a_2,
    private val onShowDisplaySettings: H7.a_2,
    private val onShowFavorites: H7.a_2,
    private val onShowHelpCenter: H7.a_2,
    private val onShowLegalAndPrivacy: H7.a_2,
    private val onShowMetadata: H7.a_2,
    private val onShowOpenSourceLicenses: H7.a_2,
    private val onShowPersonalInfo: H7.a_2,
    private val onShowSignIn: H7.a_2,
    private val onShowSignUp: H7.a_2,
    private val viewModel: SettingsViewModel,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest flag bit on every rerun; changed1 is passed on as it was saved.
     */
    override fun invoke(composer: Composer, force: Int) {
        SettingsScreens.SettingsScreen(
            onNavigateUp, onSendLogs, onShowAccessibilityNotice, onShowCommunicationsSettings,
            onShowDisplaySettings, onShowFavorites, onShowHelpCenter, onShowLegalAndPrivacy, onShowMetadata,
            onShowOpenSourceLicenses, onShowPersonalInfo, onShowSignIn, onShowSignUp, viewModel,
            composer, changed or 1, changed1
        )
    }
}

/** Collects the view model's one-off events while the screen is shown, keyed on [keys] too. */
fun CollectSettingsEvents(
    viewModel: SettingsViewModel,
    keys: Array<Any?>,
    onEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // rememberUpdatedState lets the running effect call the newest onEvent without a restart. The
    // effect restarts, cancelling the old collection, only when the view model or one of the keys
    // changes (here the context and the scope).
    val content: @Composable () -> Unit = {
        val currentOnEvent = rememberUpdatedState(onEvent)
        LaunchedEffect(viewModel, *keys) {
            // collect suspends for as long as the effect runs and hands on each event in the order
            // it arrives.
            viewModel.events.collect { currentOnEvent.value(it) }
        }
    }
    // The composable lambda is called through its (Composer, Int) form with 1 as its changed word;
    // this function's own changed argument is not forwarded.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A dialog of the hub with its texts: the confirm button, and the dismiss button when
 * [onDismiss] is given.
 */
fun SettingsDialog(
    dialog: ConfirmationDialogBase,
    onConfirm: () -> Unit,
    onSecondary: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Confirm is always shown. Without onDismiss, the dismiss button is left out and
    // onDismissRequest does nothing, so back and outside taps leave the dialog open. The dismiss
    // label falls back from secondaryText to cancelText, then to empty text. The title and message
    // slots are left out when null.
    val content: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismiss ?: {},
            confirmButton = {
                TextButton(onClick = onConfirm) { Text(dialog.primaryText?.resolveInCompose().orEmpty()) }
            },
            dismissButton = onDismiss?.let { dismiss ->
                { TextButton(onClick = dismiss) { Text((dialog.secondaryText ?: dialog.cancelText)?.resolveInCompose().orEmpty()) } }
            },
            title = dialog.title?.let { title -> { Text(title.resolveInCompose()) } },
            text = dialog.message?.let { message -> { Text(message.resolveInCompose()) } },
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * The hub's content: the profile banner (or sign-in and sign-up buttons), the haircut reminder,
 * the settings sections, sign out, and the app's version, which opens the metadata screen.
 */
fun SettingsContent(
    onSectionClick: (Any?) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onFooterClick: () -> Unit,
    state: AccountState,
    navigationEvents: Flow<Any?>,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { AccountHub(onSectionClick, onPrimaryClick, onSecondaryClick, onTertiaryClick, onFooterClick, state) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * Lays the hub out top to bottom in one scrolling column, with 16 dp padding and 12 dp between
 * children, so the whole list scrolls as one.
 */
@Composable
private fun AccountHub(
    onSectionClick: (Any?) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onFooterClick: () -> Unit,
    state: AccountState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val banner = state.profileBannerState
        // A SignedIn banner shows the user's name; any other banner state shows the sign-in and
        // sign-up buttons, wired to kinds 5 and 6.
        if (banner is SignedIn) {
            Text(text = banner.userName)
        } else {
            SignInSignUpButtons(onPrimaryClick, onSecondaryClick, null, currentComposer, 0, 4)
        }

        // Items are drawn in list order. Items of any type other than the two below draw nothing,
        // since the when has no else branch.
        for (item in state.currentAccountListData) {
            when (item) {
                is AccountHaircutReminderBannerState -> Text(text = item.haircutReminderDateString)
                is SettingsSection -> {
                    item.headerRes()?.let { Text(text = stringResource(it)) }
                    // Each row must be a SettingsRow, or the cast fails. The view model receives
                    // the tapped row object itself.
                    for (row in item.rows()) {
                        SettingsRowItem(row as SettingsRow) { onSectionClick(row) }
                    }
                }
            }
        }

        // Sign out is offered only when signed in. It reuses the sign-out dialog's positive label
        // and sends SignOutClicked (kind 7).
        if (banner is SignedIn) {
            TextButton(onClick = onTertiaryClick) {
                Text(text = stringResource(R.string.sign_out_dialog_positive))
            }
        }

        val context = LocalContext.current
        // The version is looked up on every recomposition. A null versionName shows as empty text,
        // which is still clickable and still sends SettingsNavigation.Metadata through kind 0.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        Text(text = version, modifier = Modifier.clickable(onClick = onFooterClick))
    }
}

@Composable
private fun SettingsRowItem(row: SettingsRow, onClick: () -> Unit) {
    // Each row is tappable across its full width, with 8 dp above and below and 12 dp between the
    // icon, title and spinner.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The icon has no content description, so the title text alone names the row for
        // accessibility services.
        Image(painter = painterResource(row.iconRes()), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = stringResource(row.titleRes()))
        // Only a help-center row can show the spinner, and only while its isLoading is set.
        if (row is HelpCenterRow && row.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        }
    }
}
