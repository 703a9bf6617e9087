package com.obrolio.android.account.ui.fragment

import A.j_2
import G.E0_2
import H.J_2
import M5.r_2
import T4.d_2
import Y.Composer
import Y.ComposerImpl
import app.signin.CommSettingsAction
import app.signin.CommSettingsCollector
import accountfragment.CommSettingsFragmentInjector
import app.signin.CommSettingsAction as CommSettingsToggleHandler
import accountfragment.NotificationToggleContent
import accountfragment.LaunchedBlock
import account.OpenAppNotifications
import account.ShowOptInMessage
import account.ShowOptOutMessage
import com.google.android.material.snackbar.Snackbar
import com.obrolio.android.R
import app.signin.CommSettingsToggleHandler as ToggleRowRecompose
import account.profile.AccountFlowLambda
import account.profile.ScreenContentLambda
import app.signin2.CommSettingsState
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.l0_2
import app.airship.AppUtils
import auth.AuthRepository
import buttonstyle.ButtonStyles
import com.obrolio.android.core.ui.util.ResText
import commpreferences.CommPreferences
import component.FragmentComponentImpl
import app.ui.base.NavigatingComposeFragment
import accountfragment.ComposeContent
import app.home.MainNavigator
import scroll.ScrollUtils
import services.AppServices
import settingsstore.CommSettingsStore
import statelambda.StateValueLambda
import tc.f_2
import tc.h
import togglelambda.ToggleLambda
import topbar.TopBarScreen
import transformer.CheckInTransformer
import vc.b_2
import Y.end
import Y.l

class CommSettingsFragment : NavigatingComposeFragment(AccountFlowLambda(16)), b_2 {
    var componentContext: h? = null
    var getContextFixDisabled = false

    @Volatile
    var componentManager: f_2? = null
    lateinit var transformer: CheckInTransformer
    val componentManagerLock = Any()
    var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        d_2.s(
            context == null || f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(h(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Creates the component manager once, with double-checked locking.
        if (componentManager == null) {
            val lock = componentManagerLock
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun renderState(state: Any?, composer: Composer) {
        commSettingsScreen(state as CommSettingsState, composer, 64)
    }

    override val defaultViewModelProviderFactory: l0_2
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    fun commSettingsScreen(state: CommSettingsState, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-637894366)
        Y.d_2.g(composerImpl, Unit, LaunchedBlock(CommSettingsCollector(this)))
        composerImpl.startReplaceableGroup(1394673812)
        var toggleHandler = composerImpl.rememberedValue()
        val empty = Y.k.a
        if (toggleHandler === empty) {
            toggleHandler = ToggleLambda(4, this)
            composerImpl.updateRememberedValue(toggleHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggleHandler as (Any?) -> Unit
        composerImpl.end(false)
        val scrollState = J_2.a(composerImpl)
        // Reads the insets holder's static view map before its insets are used.
        val insetsViewMap = E0_2.u
        val contentPadding = G.c_2.d(G.b_2.e(composerImpl).g, composerImpl)
        val appBarElevation =
            j_2.a(ScrollUtils.elevationFor(scrollState), null, "appBarElevation", composerImpl, 384, 10)
        val onBack = CommSettingsToggleHandler(this, 0)
        val title = ResText(2131951786)
        val subtitle = ResText(2131951792)
        composerImpl.startReplaceableGroup(1394695376)
        val elevationChanged = composerImpl.changed(appBarElevation)
        var elevationProvider = composerImpl.rememberedValue()
        if (elevationChanged || elevationProvider === empty) {
            elevationProvider = StateValueLambda(appBarElevation, 2)
            composerImpl.updateRememberedValue(elevationProvider)
        }
        @Suppress("UNCHECKED_CAST")
        val elevation = elevationProvider as () -> e1.e_2
        composerImpl.end(false)
        val content = g0.b_2.c(
            -1662288080,
            ScreenContentLambda(contentPadding, scrollState, state, this, onToggle),
            composerImpl
        )
        TopBarScreen.topBarScreen(
            onBack, title, subtitle, null, 0L, null, elevation, content, composerImpl, 12582912, 56
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 4, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    fun linkButton(onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(662568388)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            AppUtils.textButton(
                ResText(2131951787), onClick, ButtonStyles.secondary,
                androidx.compose.foundation.layout.b_2.h(k0.l.a, 16f),
                false, 0, null, 0, 0L, composerImpl, ((dirty shl 3) and 0x70) or 0xc00, 496
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 5, this, onClick) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    fun settingLinkRow(onClick: CommSettingsToggleHandler, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1314427443)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            AppUtils.settingRow(
                ResText(2131951789), null, ResText(2131951788), e1.e_2(88f), CommSettingsAction.trailingIcon,
                onClick, true, composerImpl, ((dirty shl 15) and 0x70000) or 0x186c00, 2
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 6, this, onClick) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    fun notificationToggleRow(
        checked: Boolean,
        enabled: Boolean,
        onToggle: CommSettingsToggleHandler,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(795042335)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(checked)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(enabled)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onToggle)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            AppUtils.settingRow(
                ResText(2131951791), null, ResText(2131951790), e1.e_2(88f),
                g0.b_2.c(-1208255148, NotificationToggleContent(enabled, checked, onToggle), composerImpl),
                null, false, composerImpl, 27648, 98
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ToggleRowRecompose(this, checked, enabled, onToggle, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /** The store's events: open the device's notification settings, or confirm the new push choice. */
    fun handleEvent(event: Any?) {
        when (event) {
            OpenAppNotifications -> navigationManager.navController.navigate(R.id.action_to_app_notifications)
            ShowOptInMessage -> Snackbar.make(requireView(), R.string.comm_settings_opt_in_message, Snackbar.LENGTH_SHORT).show()
            ShowOptOutMessage -> Snackbar.make(requireView(), R.string.comm_settings_opt_out_message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = h(context, this)
            getContextFixDisabled = xd.l.R(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    fun inject() {
        if (!injected) {
            injected = true
            val fragmentComponent = generatedComponent() as CommSettingsFragmentInjector as FragmentComponentImpl
            val appComponent = fragmentComponent.appComponent
            featureFlagManager = appComponent.appServicesProvider.get() as AppServices
            navigationManager = fragmentComponent.activityComponent.mainNavigatorProvider.get() as MainNavigator
            transformer = CheckInTransformer(
                CommSettingsStore(
                    AuthRepository(9),
                    appComponent.commPreferencesProvider.get() as CommPreferences,
                    appComponent.appServicesProvider.get() as AppServices
                )
            )
        }
    }
}
