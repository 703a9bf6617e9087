/*
 * Renders the display-settings screen. Both onAttach overloads build componentContext and run
 * inject once, which takes AppServices, MainNavigator and a CheckInTransformer around a
 * DisplaySettingsStore from the fragment component created lazily under componentManagerLock.
 * renderState casts state to DisplaySettingsState for displaySettingsScreen, which remembers a
 * scroll position, hands it to both the top bar and the content lambda, and passes both lambdas to
 * U0_2.a.
 */
package com.obrolio.android.account.ui.fragment

import G.E0_2
import M5.r_2
import T4.d_2
import V.U0_2
import Y.Composer
import Y.ComposerImpl
import app.signin.DisplaySettingsCollector
import accountfragment.DisplaySettingsFragmentInjector
import accountlambda.AccountAction
import account.profile.AccountFlowLambda
import app.signin2.DisplaySettingsState
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.l0_2
import auth.DisplayModeMapper
import component.FragmentComponentImpl
import app.ui.base.NavigatingComposeFragment
import accountfragment.ComposeContent
import accountfragment.SettingsTopBar as ComposeLambdaWrapper
import displaypreferences.DisplayPreferences
import displaystore.DisplaySettingsStore
import app.home.MainNavigator
import scroll.ScrollUtils
import services.AppServices
import tc.f_2
import tc.h
import transformer.CheckInTransformer
import vc.b_2
import Y.l

class DisplaySettingsFragment : NavigatingComposeFragment(AccountFlowLambda(18)), b_2 {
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
        // The check is false only when a fragment that already holds componentContext is attached
        // to an activity that f_2.b of that context does not return.
        d_2.s(
            context == null || f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * super.onAttach normally runs the Activity overload first, so these calls then find their
     * work already done.
     */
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
                // Only the first thread through the lock creates the f_2, and the volatile field
                // lets later unlocked reads see it fully built.
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun renderState(state: Any?, composer: Composer) {
        // A state of any other type fails this cast with ClassCastException.
        displaySettingsScreen(state as DisplaySettingsState, composer, 64)
    }

    override val defaultViewModelProviderFactory: l0_2
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    fun displaySettingsScreen(state: DisplaySettingsState, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1215706366)
        Y.d_2.g(composerImpl, Unit, DisplaySettingsCollector(this, null))
        val scrollState = ScrollUtils.rememberScrollPosition(composerImpl)
        // Reads the insets holder's static view map before its insets are used.
        val insetsViewMap = E0_2.u
        val contentPadding = G.c_2.d(G.b_2.e(composerImpl).g, composerImpl)
        // The top bar and the content receive the same scroll position object, so both read one
        // shared scroll value.
        val topBar = g0.b_2.c(-1603305286, ComposeLambdaWrapper(scrollState, 2, this), composerImpl)
        val content = g0.b_2.c(1659547983, AccountAction(scrollState, contentPadding, state, this, 4), composerImpl)
        U0_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, content, composerImpl, 805306416, 509)
        // ComposeContent, carrying changed and state, is registered only when endRestartGroup
        // returns a scope.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 9, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /**
     * Builds componentContext and reads xd.l.R of the base context only on the first call that
     * finds componentContext null.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = h(context, this)
            getContextFixDisabled = xd.l.R(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val fragmentComponent = generatedComponent() as DisplaySettingsFragmentInjector as FragmentComponentImpl
            val appComponent = fragmentComponent.appComponent
            featureFlagManager = appComponent.appServicesProvider.get() as AppServices
            navigationManager = fragmentComponent.activityComponent.mainNavigatorProvider.get() as MainNavigator
            // The store is given DisplayModeMapper(10), AppServices and display preferences from
            // the app component.
            transformer = CheckInTransformer(
                DisplaySettingsStore(
                    DisplayModeMapper(10),
                    appComponent.appServicesProvider.get() as AppServices,
                    appComponent.displayPreferencesProvider.get() as DisplayPreferences
                )
            )
        }
    }

    /**
     * Before attach this returns null unless the flag from xd.l.R is true; otherwise it makes sure
     * componentContext exists and returns it instead of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
