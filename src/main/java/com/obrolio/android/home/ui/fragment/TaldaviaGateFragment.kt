/*
 * Shows an opt-in gate in Compose and builds its own dependency component. Both onAttach overloads
 * create a wrapped context and inject fields from a component manager that e creates lazily.
 * inject fills gateRequestFactory, exposed as viewModelFactory, from feature flags and the
 * repository. content passes two slots built from GateContentLambda to ScreenScaffold, and the
 * scaffold's bottom bar shows while the state is not opted in.
 */
package com.obrolio.android.home.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import component.FragmentComponentImpl
import basefragment.ComposeStateFragment
import designsystem.ScreenScaffold
import featureflags.FeatureFlagManager
import fragmentsetup.FragmentSetup
import app.holder.ValueHolder
import gatestate.GateState
import app.home.MainNavigator
import taldavia.RecomposeLambda
import screens.GateCallbacks
import screens.GateContentLambda
import screens.GateInjector
import screens.GateStartEffect
import taldavia.TaldaviaRepositoryRef
import viewmodel.ViewModelFactory
import Y.V
import Y.h
import Y.l
import Y.r
import Y.s

class TaldaviaGateFragment : ComposeStateFragment(FragmentSetup(14)), vc.b_2 {
    @JvmField
    var componentContext: tc.h? = null

    /**
     * Computed once in initializeComponentContext; when true, r returns componentContext even
     * while super.r() is null.
     */
    @JvmField
    var disableGetContextFix = false

    /**
     * Volatile because e reads it outside the lock before the locked second check.
     */
    @Volatile
    @JvmField
    var componentManager: tc.f_2? = null

    lateinit var gateRequestFactory: ViewModelFactory

    /** [gateRequestFactory] under the name the view-model lazy reads it by. */
    val viewModelFactory: ViewModelFactory get() = gateRequestFactory

    @JvmField
    val componentManagerLock = Any()

    /**
     * Both onAttach overloads call inject, so this flag makes every call after the first a no-op.
     */
    @JvmField
    var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // The condition holds on a first attach, when componentContext is still null, or when the
        // stored context resolves to this same activity; a later attach with a different activity
        // fails it.
        T4.d_2.s(
            context == null || tc.f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(tc.h(inflater, this))
    }

    override fun e(): Any {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = tc.f_2(this)
                }
            }
        }
        return componentManager!!.e()
    }

    override fun renderContent(state: Any?, composer: Y.l) {
        content(state as GateState, composer, 64)
    }

    override fun h(): androidx.lifecycle.l0_2 {
        return M5.r_2.w(this, super.h())
    }

    fun content(state: GateState, composer: Y.l, changed: Int) {
        // Unlike the entry form, the scaffold flags here are fixed to false and only the bottom
        // bar follows the state, for example isOptedIn false shows it.
        val composerImpl = composer as Y.p_2
        composerImpl.V(-644393127)
        Y.d_2.g(composerImpl, Unit, GateStartEffect(this, null))
        // The bottom bar (the opt-in button) shows until the user has opted in.
        ScreenScaffold.render(
            GateCallbacks(this, 0),
            null,
            0L,
            0L,
            k0.b_2.b,
            false,
            false,
            false,
            null,
            null,
            !state.isOptedIn,
            null,
            g0.b_2.c(-188894060, GateContentLambda(state, this, 0), composerImpl),
            g0.b_2.c(-1250762310, GateContentLambda(state, this, 1), composerImpl),
            composerImpl,
            24576,
            3456,
            3054,
        )
        // Registers how this content is recomposed with the same state.
        val scope = composerImpl.s()
        if (scope != null) {
            scope?.updateScope(RecomposeLambda(changed, 18, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    fun initializeComponentContext() {
        // Runs only while componentContext is null, so later attaches keep the first wrapper and
        // the first value of disableGetContextFix.
        if (componentContext == null) {
            val context = super.r()
            componentContext = tc.h(context, this)
            disableGetContextFix = xd.l.R(super.r())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // e() returns the component, which is cast first to the gate injector type and then to
            // FragmentComponentImpl; a different type throws ClassCastException.
            val component = e() as GateInjector as FragmentComponentImpl
            val singletonComponent = component.singletonComponent
            featureFlagManager = singletonComponent.featureFlagManagerProvider.get() as FeatureFlagManager
            navigationManager = component.activityRetainedComponent.navigationManagerProvider.get() as MainNavigator
            // The view-model factory wraps a ValueHolder of the feature flag manager and the
            // repository, both from the singleton component.
            gateRequestFactory = ViewModelFactory(
                ValueHolder(
                    singletonComponent.featureFlagManagerProvider.get() as FeatureFlagManager,
                    singletonComponent.taldaviaRepositoryProvider.get() as TaldaviaRepositoryRef,
                ),
            )
        }
    }

    override fun r(): Context? {
        // Returns null only when there is no base context and disableGetContextFix is false;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.r() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
