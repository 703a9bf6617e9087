/*
 * Builds and holds the app-wide object graph. The constructor makes one provider per numeric id
 * through SwitchingProvider, passing this component to each. It also makes three delegates early
 * in init and hands each its own id's provider later in the same block. Once init ends, the
 * @JvmField views give those providers the names that injectors and entry points read, and users
 * call get() and cast the result to the type they expect. Two lazy properties build shared objects
 * on first use. The retained, activity and fragment component methods chain: each takes the
 * component the previous one returned.
 */
package app.di

// ProviderFactory.create(component, id) below is the graph's provider switch, SwitchingProvider.
import app.di.SwitchingProvider
import app.di.SwitchingProvider as ProviderFactory
import android.app.Activity
import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.qualalio.SplashAnimationService
import app.review.AppRatingSurveyManager
import com.google.android.play.core.review.ReviewManagerFactory
import dispatchers.DispatcherProvider
import java.time.Clock
import preferences.AppPreferences
import reminder.HaircutReminderScheduler
import app.salon.SalonTransformer
import app.splash.SplashViewModel
import app.support.BaseActivity
import taldavia.TaldaviaRepository
import app.analytics.firebase.AnalyticsService
import app.config.ConfigAdapter
import app.context.AppContextHolder
import app.update.UpdateRepository
import dagger.internal.Preconditions
import featureflags.FeatureFlagManager
import injection.ApplicationEntryPoint
import provider.AppVersionConfigProvider as RemoteConfigSource
import app.urgentinfo.UrgentInfoDataLayer
import app.network.ApiService as UrgentInfoRepository

/**
 * Application-wide dependency graph. Each provider is backed by a [SwitchingProvider] keyed by its id;
 * the delegate providers break dependency cycles and receive their target once it has been created.
 */
class AppComponent(
    val appHost: AppContextHolder,
) : AppComponentHost,
    ApplicationEntryPoint,
    reminder.HaircutReminderBroadcastReceiverInjector,
    qc.a_2,
    tc.c_2,
    vc.a_2,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    val appComponent: AppComponent = this
    /**
     * Each field is assigned exactly once in init, and the number in its name is the id passed for
     * it. The declaration order matches the order of assignment in init, not id order.
     */
    val provider3: wc.f_2
    val provider2: wc.f_2
    val provider4: wc.f_2
    val provider5: wc.f_2
    val provider6: wc.f_2
    val provider1: wc.f_2
    val provider7: wc.f_2
    val provider8: wc.f_2
    val provider9: wc.f_2
    val provider11: wc.f_2
    val provider12: wc.f_2
    val provider13: wc.f_2
    val provider10: wc.f_2
    val provider15: wc.f_2
    val provider14: wc.f_2
    val provider18: wc.f_2
    val provider20: wc.f_2
    val provider21: wc.f_2
    val provider19: wc.f_2
    val provider22: wc.f_2
    val provider26: wc.f_2
    val provider25: wc.f_2
    val provider29: wc.f_2
    val delegate0: wc.a_2
    val provider33: wc.f_2
    val provider32: wc.f_2
    val provider31: wc.f_2
    val provider36: wc.f_2
    val provider35: wc.f_2
    val provider34: wc.f_2
    val provider37: wc.f_2
    val delegate28: wc.a_2
    val provider39: wc.f_2
    /**
     * Unlike the other fields, this one is typed as SwitchingProvider itself. It is built with
     * that constructor alone, with neither create nor the wc.b_2.b wrapper, so code reading this
     * field sees that class's own members.
     */
    val provider38: SwitchingProvider
    val provider41: wc.f_2
    val provider42: wc.f_2
    val provider40: wc.f_2
    val delegate24: wc.a_2
    val provider30: wc.f_2
    val provider27: wc.f_2
    val provider23: wc.f_2
    val provider43: wc.f_2
    val provider44: wc.f_2
    val provider17: wc.f_2
    val provider47: wc.f_2
    val provider46: wc.f_2
    val provider48: wc.f_2
    val provider49: wc.f_2
    val provider45: wc.f_2
    val provider51: wc.f_2
    val provider50: wc.f_2
    val provider52: wc.f_2
    val provider53: wc.f_2
    val provider55: wc.f_2
    val provider54: wc.f_2
    val provider56: wc.f_2
    val provider16: wc.f_2
    val provider58: wc.f_2
    val provider57: wc.f_2
    val provider59: wc.f_2
    val provider62: wc.f_2
    val provider61: wc.f_2
    val provider64: wc.f_2
    val provider63: wc.f_2
    val provider66: wc.f_2
    val provider67: wc.f_2
    val provider65: wc.f_2
    val provider69: wc.f_2
    val provider70: wc.f_2
    val provider68: wc.f_2
    val provider60: wc.f_2
    val provider71: wc.f_2
    val provider74: wc.f_2
    val provider73: wc.f_2
    val provider72: wc.f_2
    val provider75: wc.f_2
    val provider76: wc.f_2
    val provider77: wc.f_2
    val provider78: wc.f_2
    val provider79: wc.f_2

    init {
        provider3 = ProviderFactory.create(this, 3)
        provider2 = ProviderFactory.create(this, 2)
        provider4 = ProviderFactory.create(this, 4)
        provider5 = ProviderFactory.create(this, 5)
        provider6 = ProviderFactory.create(this, 6)
        provider1 = ProviderFactory.create(this, 1)
        provider7 = ProviderFactory.create(this, 7)
        provider8 = ProviderFactory.create(this, 8)
        provider9 = ProviderFactory.create(this, 9)
        provider11 = ProviderFactory.create(this, 11)
        provider12 = ProviderFactory.create(this, 12)
        provider13 = ProviderFactory.create(this, 13)
        provider10 = ProviderFactory.create(this, 10)
        provider15 = ProviderFactory.create(this, 15)
        provider14 = ProviderFactory.create(this, 14)
        provider18 = ProviderFactory.create(this, 18)
        provider20 = ProviderFactory.create(this, 20)
        provider21 = ProviderFactory.create(this, 21)
        provider19 = ProviderFactory.create(this, 19)
        provider22 = ProviderFactory.create(this, 22)
        provider26 = ProviderFactory.create(this, 26)
        provider25 = ProviderFactory.create(this, 25)
        provider29 = ProviderFactory.create(this, 29)
        // delegate0 is created here but gets its target, the wrapped provider for id 0, only near
        // the end of init, after ids 33 through 16 have all been created.
        delegate0 = wc.a_2()
        provider33 = wc.b_2.b(SwitchingProvider(this, 33))
        provider32 = ProviderFactory.create(this, 32)
        provider31 = ProviderFactory.create(this, 31)
        provider36 = ProviderFactory.create(this, 36)
        provider35 = ProviderFactory.create(this, 35)
        provider34 = ProviderFactory.create(this, 34)
        provider37 = ProviderFactory.create(this, 37)
        delegate28 = wc.a_2()
        provider39 = ProviderFactory.create(this, 39)
        provider38 = SwitchingProvider(this, 38)
        provider41 = ProviderFactory.create(this, 41)
        provider42 = ProviderFactory.create(this, 42)
        provider40 = ProviderFactory.create(this, 40)
        delegate24 = wc.a_2()
        provider30 = ProviderFactory.create(this, 30)
        // delegate28 gets its target only after ids 39 through 30 exist, and id 27 is created
        // right after this fill. The same pattern holds two lines down: delegate24 is filled, and
        // then id 23 is created.
        wc.a_2.a(delegate28, wc.b_2.b(SwitchingProvider(this, 28)))
        provider27 = wc.b_2.b(SwitchingProvider(this, 27))
        wc.a_2.a(delegate24, wc.b_2.b(SwitchingProvider(this, 24)))
        provider23 = wc.b_2.b(SwitchingProvider(this, 23))
        provider43 = ProviderFactory.create(this, 43)
        provider44 = ProviderFactory.create(this, 44)
        provider17 = ProviderFactory.create(this, 17)
        provider47 = ProviderFactory.create(this, 47)
        provider46 = ProviderFactory.create(this, 46)
        provider48 = ProviderFactory.create(this, 48)
        provider49 = wc.b_2.b(SwitchingProvider(this, 49))
        provider45 = wc.b_2.b(SwitchingProvider(this, 45))
        provider51 = wc.b_2.b(SwitchingProvider(this, 51))
        provider50 = wc.b_2.b(SwitchingProvider(this, 50))
        provider52 = wc.b_2.b(SwitchingProvider(this, 52))
        provider53 = wc.b_2.b(SwitchingProvider(this, 53))
        provider55 = wc.b_2.b(SwitchingProvider(this, 55))
        provider54 = wc.b_2.b(SwitchingProvider(this, 54))
        provider56 = wc.b_2.b(SwitchingProvider(this, 56))
        provider16 = wc.b_2.b(SwitchingProvider(this, 16))
        wc.a_2.a(delegate0, wc.b_2.b(SwitchingProvider(this, 0)))
        provider58 = wc.b_2.b(SwitchingProvider(this, 58))
        provider57 = wc.b_2.b(SwitchingProvider(this, 57))
        provider59 = wc.b_2.b(SwitchingProvider(this, 59))
        provider62 = wc.b_2.b(SwitchingProvider(this, 62))
        provider61 = wc.b_2.b(SwitchingProvider(this, 61))
        provider64 = wc.b_2.b(SwitchingProvider(this, 64))
        provider63 = wc.b_2.b(SwitchingProvider(this, 63))
        provider66 = wc.b_2.b(SwitchingProvider(this, 66))
        provider67 = wc.b_2.b(SwitchingProvider(this, 67))
        provider65 = wc.b_2.b(SwitchingProvider(this, 65))
        provider69 = wc.b_2.b(SwitchingProvider(this, 69))
        provider70 = wc.b_2.b(SwitchingProvider(this, 70))
        provider68 = ProviderFactory.create(this, 68)
        provider60 = ProviderFactory.create(this, 60)
        provider71 = ProviderFactory.create(this, 71)
        provider74 = ProviderFactory.create(this, 74)
        provider73 = wc.b_2.b(SwitchingProvider(this, 73))
        provider72 = ProviderFactory.create(this, 72)
        provider75 = ProviderFactory.create(this, 75)
        provider76 = ProviderFactory.create(this, 76)
        provider77 = ProviderFactory.create(this, 77)
        provider78 = ProviderFactory.create(this, 78)
        provider79 = wc.b_2.b(SwitchingProvider(this, 79))
    }

    // Named views of the ids above, as the components' users read them (Java reads them as
    // fields). The ids whose object keeps state are among those wrapped in wc.b_2.b, so each gives
    // one instance. SwitchingProvider lists what each id gives.
    @JvmField val analyticsService: wc.f_2 = provider1
    /**
     * Several names map to one field, so analyticsService and eventTracker are the same provider
     * object and hand out whatever id 1 gives. Changing the field behind a name changes it for
     * every injector that reads that name.
     */
    @JvmField val eventTracker: wc.f_2 = provider1
    /**
     * featureFlagManagerProvider, featureFlagManager, featureFlags and appServicesProvider below
     * all point at provider35.
     */
    @JvmField val featureFlagManagerProvider: wc.f_2 = provider35
    @JvmField val featureFlagManager: wc.f_2 = provider35
    @JvmField val featureFlags: wc.f_2 = provider35
    @JvmField val configRepository: wc.f_2 = provider33
    /**
     * preferencesProvider, appPreferences and preferences, and further down contentServiceProvider
     * and displayPreferencesProvider, all point at provider49.
     */
    @JvmField val preferencesProvider: wc.f_2 = provider49
    @JvmField val appPreferences: wc.f_2 = provider49
    @JvmField val preferences: wc.f_2 = provider49
    /**
     * dataLayerProvider, dataLayer and commPreferencesProvider below all point at provider50.
     */
    @JvmField val dataLayerProvider: wc.f_2 = provider50
    @JvmField val dataLayer: wc.f_2 = provider50
    @JvmField val appInitializationServiceProvider: wc.f_2 = provider51
    @JvmField val authenticationServiceProvider: wc.f_2 = provider52
    @JvmField val authService: wc.f_2 = provider52
    @JvmField val deeplinkServiceProvider: wc.f_2 = provider53
    @JvmField val specialDeepLinkRepositoryProvider: wc.f_2 = provider54
    @JvmField val splashAnimationServiceProvider: wc.f_2 = provider55
    @JvmField val systemMessagingServiceProvider: wc.f_2 = provider57
    @JvmField val imeVisibilityManagerProvider: wc.f_2 = provider58
    @JvmField val imeVisibilityManager: wc.f_2 = provider58
    @JvmField val debuggerInputDelegateProvider: wc.f_2 = provider59
    @JvmField val salonTransformer: wc.f_2 = provider60
    @JvmField val nextHaircutReminderServiceProvider: wc.f_2 = provider61
    @JvmField val reminderScheduler: wc.f_2 = provider61
    @JvmField val taldaviaRepository: wc.f_2 = provider62
    @JvmField val taldaviaRepositoryProvider: wc.f_2 = provider62
    /** The preferences under the name the sweepstakes entry form's injector reads them by. */
    @JvmField val contentServiceProvider: wc.f_2 = provider49
    @JvmField val updateRepository: wc.f_2 = provider63
    @JvmField val userRepository: wc.f_2 = provider64
    @JvmField val favoritesRepository: wc.f_2 = provider65
    @JvmField val salonService: wc.f_2 = provider66
    /**
     * salonService and salonRepository share provider66, as visitRepository and visitHistory share
     * provider67.
     */
    @JvmField val salonRepository: wc.f_2 = provider66
    @JvmField val visitRepository: wc.f_2 = provider67
    @JvmField val visitHistory: wc.f_2 = provider67
    @JvmField val locationResolver: wc.f_2 = provider69
    @JvmField val networkMonitor: wc.f_2 = provider70
    @JvmField val logExporter: wc.f_2 = provider73
    @JvmField val mediaHelperProvider: wc.f_2 = provider79
    @JvmField val appRouterProvider: wc.f_2 = provider16
    @JvmField val sheetStateFlow: wc.f_2 = provider45
    @JvmField val presenterProvider: wc.f_2 = provider75
    // The settings fragments' injectors read the feature flags and the preferences under these names.
    @JvmField val appServicesProvider: wc.f_2 = provider35
    @JvmField val displayPreferencesProvider: wc.f_2 = provider49
    @JvmField val commPreferencesProvider: wc.f_2 = provider50

    /** The app-rating survey's one manager: start-up and the check-in data share its state. */
    val appRatingSurveyManager: AppRatingSurveyManager by lazy {
        // Built on the first read of appRatingSurveyManager and reused after that; Kotlin's
        // default lazy synchronizes that first build. It reads three providers through the named
        // views and casts each result, so a provider whose id gives another type throws
        // ClassCastException here. Clock.systemDefaultZone fixes the zone that is the default at
        // that first read.
        AppRatingSurveyManager(
            DispatcherProvider(),
            Clock.systemDefaultZone(),
            featureFlagManager.get() as FeatureFlagManager,
            reminderScheduler.get() as HaircutReminderScheduler,
            ReviewManagerFactory.create(appHost.context),
            preferencesProvider.get() as AppPreferences,
        )
    }

    /** The network calls recorded for the diagnostic log export: one recorder for the app. */
    val logExportContext: logexport.LogExportContext by lazy { logexport.LogExportContext(appHost.context) }

    /**
     * Reads appResources on each call with no caching, so every call repeats the two null checks
     * in that getter.
     */
    fun resources(): Resources = appResources

    /** The splash screen's view model. */
    internal fun splashViewModel(): SplashViewModel =
        SplashViewModel(
            splashAnimationServiceProvider.get() as SplashAnimationService,
            salonTransformer.get() as SalonTransformer,
            taldaviaRepository.get() as TaldaviaRepository,
        )

    /** The retained component: one per activity, kept across configuration changes. */
    override fun retainedComponent(): Any = ActivityComponent(this)

    /**
     * The casts throw ClassCastException if retainedComponent is not an ActivityComponent, as
     * retainedComponent() returns, or if the activity is not a BaseActivity.
     */
    override fun activityComponent(retainedComponent: Any, activity: Activity): Any =
        ApplicationComponent(this, retainedComponent as ActivityComponent, activity as BaseActivity)

    /**
     * Builds a ViewModelComponent from this component and the activity-level one. That argument
     * must be the ApplicationComponent that activityComponent returns, or the cast throws.
     */
    override fun fragmentComponent(activityComponent: Any, fragment: Fragment): Any =
        ViewModelComponent(this, activityComponent as ApplicationComponent)

    /** No @DisableFragmentGetContextFix flag is bound, which Hilt reads as the getContext fix being off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Recomputed on every read from appHost.context. Dagger's checkNotNullFromProvides throws a
     * NullPointerException if the context or its resources are null, so a read never returns null.
     */
    val appResources: Resources
        get() {
            val context = appHost.context
            Preconditions.checkNotNullFromProvides(context)
            val resources = context.resources
            Preconditions.checkNotNullFromProvides(resources)
            return resources
        }

    companion object {
        /**
         * Builds a new UpdateRepository on each call, with nothing cached, from providers 1, 35,
         * 33 and 56 and from delegate24. The id-33 value is cast to RemoteConfigSource and wrapped
         * in a new ConfigAdapter. Each cast throws ClassCastException if its id gives another
         * type.
         */
        @JvmStatic
        fun createRatingSurveyManager(component: AppComponent): UpdateRepository =
            UpdateRepository(
                component.provider1.get() as AnalyticsService,
                component.provider35.get() as FeatureFlagManager,
                ConfigAdapter(component.provider33.get() as RemoteConfigSource),
                component.provider56.get() as UrgentInfoDataLayer,
                component.delegate24.get() as UrgentInfoRepository,
            )
    }
}
