/*
 * Renders the complete-profile form. renderState casts state to CompleteProfileState for
 * completeProfileScreen, which hands CompleteProfileStateCollector and CompleteProfileCoroutine to
 * Y.d_2.g with the key Unit and installs a back handler. It shows contentDialog while the state
 * carries an alert, then lays out the form with BannerWithStickyBottom using a top bar, a footer
 * and a body lambda. profileNavigator and imeVisibilityManager must be set before composition, and
 * imeVisibilityManager supplies the keyboard visibility that the layout reads.
 */
package com.obrolio.android.account.ui.fragment

import Y.Composer
import Y.ComposerImpl
import app.signin.CompleteProfileCoroutine
import accountfragment.CompleteProfileFooterLambda
import app.signin.CompleteProfileFragmentArgs
import app.signin.CompleteProfileNavAction
import app.signin.CompleteProfileStateCollector
import accountfragment.HiltCompleteProfileFragment
import accountlambda.AccountAction
import account.profile.AccountFlowLambda
import account.profile.CompleteProfileDialogAction
import app.signin2.CompleteProfileDependencies
import app.signin2.CompleteProfileState
import app.airship.AppUtils
import app.address.CheckInComposeUtils
import accountfragment.ComposeContent
import app.ui.compose.ScreenActionBarContent
import ime.ImeVisibilityManager
import producer.Supplier
import app.dialog.ConfirmationDialogBase as ContentLambda
import q2.i_2
import Y.end

class CompleteProfileFragment : HiltCompleteProfileFragment(AccountFlowLambda(17)) {
    lateinit var profileNavigator: CompleteProfileDependencies
    lateinit var imeVisibilityManager: ImeVisibilityManager
    /**
     * Navigation arguments, read through i_2 with a Supplier bound to this fragment.
     */
    val args = i_2(CompleteProfileFragmentArgs::class, Supplier(15, this))

    override fun renderState(state: Any?, composer: Composer) {
        completeProfileScreen(state as CompleteProfileState, composer, 64)
    }

    /**
     * Shows one alert. The confirm action is CompleteProfileDialogAction with selector 11 over the
     * whole content. A second action, with selector 12 over secondaryEvent, is built only when the
     * content has a secondaryEvent; otherwise null is passed.
     */
    fun contentDialog(content: ContentLambda, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-656392426)
        val onConfirm = CompleteProfileDialogAction(this, 11, content)
        val secondaryEvent = content.secondaryEvent
        // Only the content parameter's bits (changed and 0xe) are forwarded to actionDialog.
        CheckInComposeUtils.actionDialog(
            content,
            onConfirm,
            null,
            if (secondaryEvent != null) CompleteProfileDialogAction(this, 12, secondaryEvent) else null,
            composerImpl,
            changed and 0xe,
            4
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 8, this, content) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    fun completeProfileScreen(state: CompleteProfileState, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1404890659)
        Y.d_2.g(composerImpl, Unit, CompleteProfileStateCollector(this, null))
        AppUtils.backHandler(false, CompleteProfileNavAction(this, 0), composerImpl, 0)
        Y.d_2.g(composerImpl, Unit, CompleteProfileCoroutine(this, null))
        val dialogContent = state.completeProfileAlertDialogState
        // The replaceable group keeps the dialog's slots together whether or not the dialog is
        // drawn, so its appearing or disappearing does not shift the slots that follow.
        composerImpl.startReplaceableGroup(259169592)
        if (dialogContent != null) {
            contentDialog(dialogContent, composerImpl, 64)
        }
        composerImpl.end(false)
        val imeVisible = Y.d_2.x(imeVisibilityManager.imeVisible, composerImpl)
        val topBar = g0.b_2.c(101148153, ScreenActionBarContent(state, 1, this), composerImpl)
        // One flag passed here is !isSubmitting, which is false while the form submits, and
        // another is !imeVisible, which is false while the keyboard is shown. The footer lambda
        // also receives the keyboard state.
        app.messagebanner.BannerWithStickyBottom(
            CompleteProfileNavAction(this, 1), null, 0L, 0L, k0.b_2.b, !state.completeProfileContentState.isSubmitting, false, false,
            null, null, !(imeVisible.value as Boolean), null,
            g0.b_2.c(566126274, CompleteProfileFooterLambda(topBar, imeVisible, 0), composerImpl),
            g0.b_2.c(-1116774436, AccountAction(state, topBar, this, imeVisible, 3), composerImpl),
            composerImpl, 24576, 3456, 3022
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 7, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }
}
