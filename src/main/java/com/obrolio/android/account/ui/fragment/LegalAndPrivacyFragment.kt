/*
 * Renders the legal-and-privacy screen and opts the file into InternalComposeApi. Attaching builds
 * componentContext and runs inject once, which takes AppServices, MainNavigator and a
 * CheckInTransformer around a LegalAndPrivacyStore from the fragment component created lazily
 * under componentManagerLock. renderState casts each state to LegalAndPrivacyState for
 * legalAndPrivacyScreen, which reads density and a scroll position, remembers an elevation
 * provider over both, and calls TopBarScreen.topBarScreen with a content lambda. onRowClick, from
 * RowClickHandler, forwards a row to sendEventInViewScope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.obrolio.android.account.ui.fragment

import K0.m0_2
import M5.r_2
import T4.d_2
import Y.Composer
import Y.ComposerImpl
import app.signin.LegalAndPrivacyCollector
import accountfragment.LegalAndPrivacyFragmentInjector
import account.profile.AccountFlowLambda
import account.profile.ScrollElevationProvider as ActionRunner
import app.signin2.LegalAndPrivacyState
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.l0_2
import auth.AuthRepository
import backlambda.BackLambda
import com.obrolio.android.core.ui.util.ResText
import component.FragmentComponentImpl
import app.ui.base.NavigatingComposeFragment
import accountfragment.ComposeContent
import app.ui.compose.ComposeContentLambda
import app.home.MainNavigator
import scroll.ScrollUtils
import services.AppServices
import settingsstore.LegalAndPrivacyStore
import tc.f_2
import tc.h
import topbar.TopBarScreen
import transformer.CheckInTransformer
import vc.b_2
import handlers.RowClickHandler
import Y.end
import Y.l

class LegalAndPrivacyFragment : NavigatingComposeFragment(AccountFlowLambda(19)), b_2, RowClickHandler {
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
        // The check is false when a fragment that already has a context is attached to an activity
        // other than f_2.b of that context.
        d_2.s(
            context == null || f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * super.onAttach normally runs the Activity overload first, so these calls then do nothing.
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
                // The inner check means that only one f_2 is created even when two threads pass
                // the outer check together.
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun renderState(state: Any?, composer: Composer) {
        // A state of any other type fails this cast with ClassCastException.
        legalAndPrivacyScreen(state as LegalAndPrivacyState, composer, 64)
    }

    override val defaultViewModelProviderFactory: l0_2
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    /**
     * The screen's restart group. It starts LegalAndPrivacyCollector with the key Unit, remembers
     * an elevation provider derived from the scroll position and density, and passes it with the
     * title texts and the content lambda to TopBarScreen.
     */
    fun legalAndPrivacyScreen(state: LegalAndPrivacyState, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1608352305)
        Y.d_2.g(composerImpl, Unit, LegalAndPrivacyCollector(this, null))
        val density = composerImpl.consume(m0_2.f) as e1.b_2
        val scrollState = ScrollUtils.rememberScrollPosition(composerImpl)
        val onBack = BackLambda(3, this)
        val title = ResText(2131952013)
        val subtitle = ResText(2131952018)
        composerImpl.startReplaceableGroup(-1636353788)
        // Uses or rather than ||, so both changed calls run on every pass; each one compares and
        // records its own remembered input, and skipping the second would leave the density slot
        // out of step.
        val inputsChanged = composerImpl.changed(scrollState) or composerImpl.changed(density)
        var elevationProvider = composerImpl.rememberedValue()
        // On first composition, Y.k.a is found and ActionRunner(scrollState, density, 1) is built.
        // A later pass with the same scroll state and density reuses it, while a new density
        // rebuilds it.
        if (inputsChanged || elevationProvider === Y.k.a) {
            elevationProvider = ActionRunner(scrollState, density, 1)
            composerImpl.updateRememberedValue(elevationProvider)
        }
        @Suppress("UNCHECKED_CAST")
        val elevation = elevationProvider as () -> e1.e_2
        composerImpl.end(false)
        TopBarScreen.topBarScreen(
            onBack, title, subtitle, null, 0L, null, elevation,
            g0.b_2.c(1702064001, ComposeContentLambda(state, scrollState, this, 3), composerImpl),
            composerImpl, 12582912, 56
        )
        // ComposeContent, carrying changed and state, is registered only when endRestartGroup
        // returns a scope.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope?.updateScope(ComposeContent(changed, 10, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /**
     * Runs its body only while componentContext is null, so repeated calls build it and read
     * xd.l.R only once.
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
            val fragmentComponent = generatedComponent() as LegalAndPrivacyFragmentInjector as FragmentComponentImpl
            val appComponent = fragmentComponent.appComponent
            featureFlagManager = appComponent.appServicesProvider.get() as AppServices
            navigationManager = fragmentComponent.activityComponent.mainNavigatorProvider.get() as MainNavigator
            // The store is given AppServices and AuthRepository(10).
            transformer = CheckInTransformer(
                LegalAndPrivacyStore(appComponent.appServicesProvider.get() as AppServices, AuthRepository(10))
            )
        }
    }

    /** A tapped row's action goes to the view model. */
    override fun onRowClick(row: Any?) {
        // A null row throws NullPointerException at !! before anything is sent.
        sendEventInViewScope(row!!)
    }

    /**
     * Returns null before attach unless the xd.l.R flag is true; otherwise it returns
     * componentContext, building it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
