/*
 * Shows an entry form in Compose and builds its own dependency component. Both onAttach overloads
 * create a wrapped context and inject fields from a component manager that e creates lazily.
 * inject fills entryRequestFactory, exposed as viewModelFactory, and imeVisibilityManager, which
 * content reads, so attaching must come before rendering. content passes the form and body slots
 * to ScreenScaffold, with their enabled flags and bottom-bar visibility taken from the state and
 * keyboard visibility. R dispatches EntryFormLifecycleEvent after its super call.
 */
package com.obrolio.android.home.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import component.FragmentComponentImpl
import basefragment.ComposeStateFragment
import common.SlotLambda
import content.ContentService
import designsystem.ScreenScaffold
import entryform.EntryFormModelFactory
import factories.FactoryLambda
import featureflags.FeatureFlagManager
import formsupport.EntryFormHelper
import formui.EntryFormContentLambda
import fragmentsetup.FragmentSetup
import ime.ImeVisibilityManager
import app.home.MainNavigator
import taldavia.RecomposeLambda
import screens.EntryFormCallbacks
import screens.EntryFormInjector
import screens.EntryFormStartEffect
import taldavia.TaldaviaRepositoryRef
import sweepstakesui.EntryFormBodyLambda
import viewmodel.ViewModelFactory
import viewstate.EntryFormLifecycleEvent
import viewstate.EntryFormState
import Y.V
import Y.h
import Y.l
import Y.r
import Y.s

class TaldaviaEntryFormFragment : ComposeStateFragment(FragmentSetup(13)), vc.b_2 {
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

    lateinit var entryRequestFactory: ViewModelFactory

    /** [entryRequestFactory] under the name the view-model lazy reads it by. */
    val viewModelFactory: ViewModelFactory get() = entryRequestFactory

    lateinit var imeVisibilityManager: ImeVisibilityManager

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
        // The returned inflater is a clone whose context is a new tc.h built from the parent
        // inflater and this fragment.
        return inflater.cloneInContext(tc.h(inflater, this))
    }

    override fun R() {
        super.R()
        ComposeStateFragment.dispatchAction(this, EntryFormLifecycleEvent)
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
        content(state as EntryFormState, composer, 64)
    }

    override fun h(): androidx.lifecycle.l0_2 {
        return M5.r_2.w(this, super.h())
    }

    fun content(state: EntryFormState, composer: Y.l, changed: Int) {
        // The start effect is keyed on Unit, and keyboard visibility is read as composition state,
        // so a change in imeVisibilityManager.imeVisible recomposes this content.
        val composerImpl = composer as Y.p_2
        composerImpl.V(-268888572)
        Y.d_2.g(composerImpl, Unit, EntryFormStartEffect(this, null))
        val imeVisible = Y.d_2.x(imeVisibilityManager.imeVisible, composerImpl)
        val formContent = g0.b_2.c(-667672544, EntryFormContentLambda(state, 6, this), composerImpl)
        val alignment = k0.b_2.b
        // The same value is passed for two scaffold flags; for example isLoading true makes both
        // false, and isLoading false makes both true.
        val enabled = !state.isLoading
        // Inverted so the flag passed to the scaffold is true only while the keyboard is not
        // visible.
        val imeHidden = !(imeVisible.value as Boolean)
        ScreenScaffold.render(
            EntryFormCallbacks(this, 0),
            null,
            0L,
            0L,
            alignment,
            enabled,
            enabled,
            true,
            EntryFormCallbacks(this, 1),
            null,
            imeHidden,
            null,
            g0.b_2.c(1581988713, SlotLambda(formContent, imeVisible, 1), composerImpl),
            g0.b_2.c(-1667408509, EntryFormBodyLambda(this, formContent, state, imeVisible, 6), composerImpl),
            composerImpl,
            12607488,
            3456,
            2574,
        )
        // Registers how this content is recomposed with the same state.
        val scope = composerImpl.s()
        if (scope != null) {
            scope?.updateScope(RecomposeLambda(changed, 17, this, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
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
            // e() returns the component, which is cast first to the injector type and then to
            // FragmentComponentImpl; a different type throws ClassCastException.
            val component = e() as EntryFormInjector as FragmentComponentImpl
            val singletonComponent = component.singletonComponent
            featureFlagManager = singletonComponent.featureFlagManagerProvider.get() as FeatureFlagManager
            navigationManager = component.activityRetainedComponent.navigationManagerProvider.get() as MainNavigator
            // The model factory receives feature flags, the content service, a new
            // EntryFormHelper, the repository and a FactoryLambda, all fetched from the singleton
            // component's providers.
            entryRequestFactory = ViewModelFactory(
                EntryFormModelFactory(
                    singletonComponent.featureFlagManagerProvider.get() as FeatureFlagManager,
                    singletonComponent.contentServiceProvider.get() as ContentService,
                    EntryFormHelper(),
                    singletonComponent.taldaviaRepositoryProvider.get() as TaldaviaRepositoryRef,
                    FactoryLambda(25),
                ),
            )
            imeVisibilityManager = singletonComponent.imeVisibilityManagerProvider.get() as ImeVisibilityManager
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
