/*
 * Gives CheckInFragment, ImportantInfoFragment and SalonDetailsFragment one shared base that sets
 * up a Hilt context and fills their fields by hand. The constructor overload picks a variant, and
 * getContext and both attach paths branch on it to build the component context and then inject
 * once. On injection, the generated component is cast to the variant's component type and this
 * object to the variant's fragment class. Feature flags, navigation and a helper built from app
 * module providers are then assigned. The component manager is created lazily under a lock and
 * reused by every generatedComponent call.
 */
package app.checkin7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.airship.ImportantInfoHelper
import app.analytics.firebase.AnalyticsService
import app.checkin6.ViewModelFactoryFunction
import app.data.DataLayer
import app.di.ViewModelComponent
import featureflags.FeatureFlagManager
import app.formatting.SalonDetailsTransformer
import app.helpers.CheckInHelper
import app.home.MainNavigator
import app.ime.ImeVisibilityManager
import app.location.DefaultLocationEventTransformer
import app.preferences.AppPreferences
import app.salon.SalonDetailsHelper
import app.salon.data.SalonRepository
import app.salon.mapping.HoursMapper
import app.salon.mapping.SalonDetailsMapper
import app.time.TimeProvider
import app.transformers.DefaultCheckInStateTransformer
import app.transformers.DefaultImportantInfoTransformer
import app.ui.base.BaseViewModel
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class HiltFragmentBase : NavigatingComposeFragment, GeneratedComponentManager<Any> {
    // Which fragment this base injects: 0 CheckInFragment, 1 ImportantInfoFragment, otherwise SalonDetailsFragment.
    @JvmField
    val variant: Int

    /**
     * The three constructors differ only in the unused marker's type: Byte gives variant 1, Char
     * gives variant 2, and no marker gives variant 0. A subclass therefore chooses its injection
     * path by the overload it calls.
     */
    constructor(factory: ViewModelFactoryFunction<Fragment, BaseViewModel<*, *, *>>) : super(factory) {
        variant = 0
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(factory: ViewModelFactoryFunction<Fragment, BaseViewModel<*, *, *>>, marker: Byte) : super(factory) {
        variant = 1
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(factory: ViewModelFactoryFunction<Fragment, BaseViewModel<*, *, *>>, marker: Char) : super(factory) {
        variant = 2
    }

    /**
     * Created lazily in generatedComponent; it is volatile so that the unlocked first check sees a
     * manager published by another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Guards creation of componentManager.
     */
    @Suppress("PropertyName")
    @JvmField
    val `$componentLock` = Any()

    /**
     * Created once by whichever ensure method the variant selects, and returned by getContext.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext still returns
     * the wrapper after the super context is gone.
     */
    @JvmField
    var hasActivityContext = false

    /**
     * Hilt's fragment factory wraps the default one so that injected view models can be created.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Returns null before attach unless hasActivityContext is true; otherwise it makes sure the
     * wrapper exists through the variant's ensure method and returns it.
     */
    final override fun getContext(): Context? = if (super.getContext() == null && !hasActivityContext) {
        null
    } else {
        when (variant) {
            0 -> ensureCheckInContext()
            1 -> ensureImportantInfoContext()
            else -> ensureSalonDetailsContext()
        }
        componentContext
    }

    /**
     * Clones the inflater onto a component context wrapper, so inflated views resolve the
     * fragment's Hilt context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * Throws IllegalStateException if the existing wrapper belongs to another activity. The same
     * ensure-then-inject sequence runs here and in onAttach(Context), and the null and injected
     * guards keep it to one effective run.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltContext = componentContext
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        when (variant) {
            0 -> ensureCheckInContext()
            1 -> ensureImportantInfoContext()
            else -> ensureSalonDetailsContext()
        }
        injectFragment()
    }

    /**
     * When the host has an activity, super.onAttach(context) already reaches onAttach(activity),
     * so the steps below then find the wrapper and the injected flag already set.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        when (variant) {
            0 -> ensureCheckInContext()
            1 -> ensureImportantInfoContext()
            else -> ensureSalonDetailsContext()
        }
        injectFragment()
    }

    /**
     * Builds the wrapper from the super context only when none exists yet and records the
     * FragmentGetContextFix setting; reached for variant 0.
     */
    open fun ensureCheckInContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Same guarded setup, reached for variant 1.
     */
    open fun ensureImportantInfoContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Same guarded setup, reached when the variant is neither 0 nor 1.
     */
    open fun ensureSalonDetailsContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Set before injection starts, so repeated attach calls never inject twice.
     */
    @JvmField
    var injected = false

    /**
     * The casts to the variant's fragment class throw ClassCastException when a subclass uses the
     * wrong constructor overload, for example a CheckInFragment built with the Byte marker, which
     * would take the ImportantInfoFragment branch.
     */
    fun injectFragment() {
        if (!injected) {
            injected = true
            when (variant) {
                0 -> {
                    // Variant 0 gives CheckInFragment its feature flag manager, navigator and IME
                    // visibility manager, plus a CheckInHelper built from analytics, the data
                    // layer, flags and preferences, with newly made transformers.
                    val generatedComponent: CheckInComponent = generatedComponent() as CheckInComponent
                    val fragment: CheckInFragment = this as CheckInFragment

                    with(generatedComponent as ViewModelComponent) {
                        fragment.featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager
                        fragment.navigationManager = viewModelModule.navigationManager.get() as MainNavigator
                        fragment.checkInHelper = CheckInHelper(
                            analyticsService = appModule.analyticsService.get() as AnalyticsService,
                            dataLayer = appModule.dataLayer.get() as DataLayer,
                            featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager,
                            preferences = appModule.preferences.get() as AppPreferences,
                            locationEventTransformer = DefaultLocationEventTransformer(),
                            checkInStateTransformer = DefaultCheckInStateTransformer(24),
                        )
                        fragment.imeVisibilityManager = appModule.imeVisibilityManager.get() as ImeVisibilityManager
                    }
                }
                1 -> {
                    // Variant 1 gives ImportantInfoFragment its feature flag manager, navigator
                    // and an ImportantInfoHelper built from analytics, the data layer, flags and a
                    // newly made transformer.
                    val generatedComponent: ImportantInfoComponent = generatedComponent() as ImportantInfoComponent
                    val fragment: ImportantInfoFragment = this as ImportantInfoFragment

                    with(generatedComponent as ViewModelComponent) {
                        fragment.featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager
                        fragment.navigationManager = viewModelModule.navigationManager.get() as MainNavigator
                        fragment.importantInfoHelper = ImportantInfoHelper(
                            analyticsService = appModule.analyticsService.get() as AnalyticsService,
                            dataLayer = appModule.dataLayer.get() as DataLayer,
                            featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager,
                            transformer = DefaultImportantInfoTransformer(24),
                        )
                    }
                }
                else -> {
                    // Any other variant builds the SalonDetailsHelper chain by hand. A HoursMapper
                    // and a SalonDetailsMapper each get their own new TimeProvider, and the helper
                    // gets a third one along with the salon repository.
                    val generatedComponent: SalonDetailsComponent = generatedComponent() as SalonDetailsComponent
                    val fragment: SalonDetailsFragment = this as SalonDetailsFragment

                    with(generatedComponent as ViewModelComponent) {
                        fragment.featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager
                        fragment.navigationManager = viewModelModule.navigationManager.get() as MainNavigator
                        val analyticsService = appModule.analyticsService.get() as AnalyticsService
                        val dataLayer = appModule.dataLayer.get() as DataLayer
                        val featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager
                        val hoursMapper = HoursMapper(TimeProvider())
                        val transformer = SalonDetailsTransformer(14)
                        val resources = appModule.resources()
                        val salonDetailsMapper = SalonDetailsMapper(hoursMapper, transformer, resources, TimeProvider())
                        val timeProvider = TimeProvider()
                        val salonRepository = appModule.salonRepository.get() as SalonRepository
                        fragment.salonDetailsHelper = SalonDetailsHelper(
                            analyticsService,
                            dataLayer,
                            featureFlagManager,
                            salonDetailsMapper,
                            timeProvider,
                            salonRepository,
                        )
                    }
                }
            }
        }
    }

    /**
     * Double-checked locking creates one FragmentComponentManager per fragment instance; later
     * calls reuse it to return the component.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(`$componentLock`) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
