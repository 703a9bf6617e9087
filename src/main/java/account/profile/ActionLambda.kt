/*
 * Packs many small callbacks into one Function0: each instance holds two untyped values and an
 * integer kind, and invoke casts those values as that kind requires and runs one action. Most
 * kinds take a value from a UI state and pass it to an event lambda, or send an event through
 * NavigatingComposeFragment.sendEventInViewScope. Others clear preferences, detach listeners,
 * resolve a view model, start a setup coroutine or open system settings. Instances share no state
 * and need no call order; the only rule is that first and second hold the types their kind casts
 * to.
 */
package account.profile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.compose.ComposerStateBridge
import com.urbanairship.messagecenter.InboxListener
import app.inbox.InboxRegistry
import app.options.OptionRowState
import app.search.SearchResultItemClicked
import app.search2.SalonNameState
import app.search2.SearchResults
import app.search2.SearchViewState
import app.settings.CheckboxState
import app.settings.EnabledCheckboxState
import app.signin.state.SignInFailure
import app.signin2.AuthFailureEvent
import app.signin2.AuthSuccessEvent
import app.signin2.BackToSignInClicked
import app.signin2.CheckAction
import app.signin2.CheckboxAction
import app.signin2.EmailSignIn
import app.signin2.PendingAction
import app.signin2.UncheckAction
import app.signin2.ExitConfirmed
import app.splash.ExitDismissed
import app.state.ScreenState
import app.support.BaseActivity
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewFragment
import app.ui.base.NavigatingComposeFragment
import app.ui.screen.ProfileItem
import app.viewmodel.ActorViewModel
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment
import com.obrolio.android.account.ui.fragment.SignInFragment
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import coroutines.CoroutineBuilders
import app.inject.LazyValue
import handler.HandlerOwner
import launcher.ResultLauncher
import subscription.Subscription
import taldavia.TaldaviaRepository
import taldavia.TaldaviaSetupCoroutine

/**
 * Click handlers and small callbacks, picked by [kind].
 */
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {
    /**
     * Returns the resolved ActorViewModel for kinds 18 to 21, a Boolean for kind 24 and Unit for
     * all other kinds. The casts run at call time, so pairing a kind with values of other types
     * throws ClassCastException only when invoke runs, not when the instance is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 to 3 pass one field of the state to onClick; kind 4 passes the
                // ProfileItem itself.
                val onClick = first as (Any?) -> Unit
                val displaySettingsOptionState = second as ThemeOption
                onClick.invoke(displaySettingsOptionState.themeMode)
                return Unit
            }
            1 -> {
                val onClick = first as (Any?) -> Unit
                val sectionItem = second as SectionItem
                onClick.invoke(sectionItem.legalAndPrivacyAction)
                return Unit
            }
            2 -> {
                val onClick = first as (Any?) -> Unit
                val settingsRowState = second as SettingsRowState
                // Sends the opposite of the row's current flag, along with its id and icon: a row
                // with isEnabled true produces an event carrying false.
                onClick.invoke(PrivacySettingClickedState(settingsRowState.id, settingsRowState.icon, !settingsRowState.isEnabled))
                return Unit
            }
            3 -> {
                val onClick = first as (Any?) -> Unit
                val state = second as UserProfileState
                onClick.invoke(state.id)
                return Unit
            }
            4 -> {
                val onClick = first as (Any?) -> Unit
                val item = second as ProfileItem
                onClick.invoke(item)
                return Unit
            }
            5 -> {
                val sendAction = first as (Any?) -> Unit
                val alertDialogState = second as ScreenState
                sendAction.invoke(alertDialogState.dialogAction())
                return Unit
            }
            6 -> {
                val state = first as CheckboxState
                val sendAction = second as (Any?) -> Unit
                var action: CheckboxAction? = null
                // The toggle is worked out for every state, but only an EnabledCheckboxState sends
                // it: checked gives UncheckAction, unchecked gives CheckAction, and any other
                // CheckboxState sends nothing.
                val toggled: CheckboxAction = if (state.isChecked) UncheckAction else CheckAction
                if (state is EnabledCheckboxState) {
                    action = toggled
                }
                if (action != null) {
                    sendAction.invoke(action)
                }
                return Unit
            }
            7 -> {
                val preferences = first as SharedPreferences
                val securePreferences = second as SharedPreferences
                // Clears the plain store and then the secure one; commit writes synchronously, so
                // both are empty on disk once invoke returns.
                val editor = preferences.edit()
                editor.clear()
                editor.commit()
                val secureEditor = securePreferences.edit()
                secureEditor.clear()
                secureEditor.commit()
                return Unit
            }
            8 -> {
                val sendAction = first as (Any?) -> Unit
                val state = second as ScreenState
                sendAction.invoke(state.submitAction())
                return Unit
            }
            9 -> {
                val sendAction = first as (Any?) -> Unit
                val action = second as PendingAction
                sendAction.invoke(action)
                return Unit
            }
            10 -> {
                val onClick = first as (Any?) -> Unit
                val state = second as OptionRowState
                onClick.invoke(state.clickAction)
                return Unit
            }
            11 -> {
                val fragment = first as CompleteProfileFragment
                val state = second as ScreenState
                // Kinds 11 to 15 send to the fragment's view scope instead of a lambda, with an
                // event built from the state (11, 14) or passed in ready-made (12, 13's flag
                // aside, 15).
                NavigatingComposeFragment.sendEventInViewScope(fragment, state.saveClickedEvent())
                return Unit
            }
            12 -> {
                val fragment = first as CompleteProfileFragment
                val event = second as BackToSignInClicked
                NavigatingComposeFragment.sendEventInViewScope(fragment, event)
                return Unit
            }
            13 -> {
                val fragment = first as MigrationFailedFragment
                val state = second as SignInFailure
                // Only the failure flag picks the event: authenticationFailure true sends
                // AuthFailureEvent, false sends AuthSuccessEvent.
                NavigatingComposeFragment.sendEventInViewScope(
                    fragment,
                    if (state.authenticationFailure) AuthFailureEvent else AuthSuccessEvent
                )
                return Unit
            }
            14 -> {
                val fragment = first as SignInFragment
                val state = second as ScreenState
                NavigatingComposeFragment.sendEventInViewScope(fragment, state.signInEvent())
                return Unit
            }
            15 -> {
                val fragment = first as SignInFragment
                val event = second as EmailSignIn
                NavigatingComposeFragment.sendEventInViewScope(fragment, event)
                return Unit
            }
            16 -> {
                // Kinds 16 and 17 detach things: this one removes the listener from the registry's
                // listeners, and the next unregisters a subscription from the handler owner's
                // host.
                val registry = first as InboxRegistry
                registry.listeners.remove(second as InboxListener)
                return Unit
            }
            17 -> {
                (first as HandlerOwner).host.subscriptions.unregister(second as Subscription)
                return Unit
            }
            18 -> {
                val viewModelDelegateProducer = first as (Any?) -> Any?
                val owner = second as BaseActivity
                // Kinds 18 to 21 differ only in the owner type: the producer is called with the
                // owner, its result must be a LazyValue, and that value is returned cast to
                // ActorViewModel.
                return (viewModelDelegateProducer.invoke(owner) as LazyValue).value as ActorViewModel
            }
            19 -> {
                val viewModelDelegateProducer = first as (Any?) -> Any?
                val owner = second as BaseViewFragment
                return (viewModelDelegateProducer.invoke(owner) as LazyValue).value as ActorViewModel
            }
            20 -> {
                val viewModelDelegateProducer = first as (Any?) -> Any?
                val owner = second as NavigatingComposeFragment
                return (viewModelDelegateProducer.invoke(owner) as LazyValue).value as ActorViewModel
            }
            21 -> {
                val viewModelDelegateProducer = first as (Any?) -> Any?
                val owner = second as BaseBindingDialogFragment
                return (viewModelDelegateProducer.invoke(owner) as LazyValue).value as ActorViewModel
            }
            22 -> {
                val repo = first as TaldaviaRepository
                // The coroutine gets the repository and the user data and is started in the
                // repository's own scope rather than a caller's.
                val block = TaldaviaSetupCoroutine(repo, second as TaldaviaUserData, null)
                CoroutineBuilders.launch(repo.scope, null, null, block, 3)
                return Unit
            }
            23 -> {
                val launcher = first as ResultLauncher
                val appCtx = second as Context
                // Opens this app's page in the system app settings; the URI joins the package
                // scheme and the context's package name, so a package named com.example.app gives
                // package:com.example.app.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", appCtx.getPackageName(), null))
                launcher.launch(intent)
                return Unit
            }
            24 -> {
                // True only when both bridged values are true; && stops early, so the second
                // bridge is not read when the first is false.
                return ((first as ComposerStateBridge).value as Boolean) &&
                    ((second as ComposerStateBridge).value as Boolean)
            }
            25 -> {
                // Kinds 25 and 26 ignore second and send the fixed ExitConfirmed or ExitDismissed.
                val onConfirmAction = first as (Any?) -> Unit
                onConfirmAction.invoke(ExitConfirmed)
                return Unit
            }
            26 -> {
                val onDismissAction = first as (Any?) -> Unit
                onDismissAction.invoke(ExitDismissed)
                return Unit
            }
            27 -> {
                val state = first as SearchResults
                val onClick = second as (Any?) -> Unit
                // Passes the whole item list of the current results, not a single item.
                onClick.invoke(state.results().items)
                return Unit
            }
            28 -> {
                val onClick = first as (Any?) -> Unit
                val state = second as SalonNameState
                onClick.invoke(SearchResultItemClicked(state.salonName))
                return Unit
            }
            else -> {
                // Every kind outside 0 to 28, such as 29 or -1, lands here; the callback runs only
                // while the search view's visible value is true.
                val onClick = second as () -> Unit
                if ((first as SearchViewState).visible.value as Boolean) {
                    onClick.invoke()
                }
                return Unit
            }
        }
    }
}
