/*
 * The objects of the application graph are built here by id. Each case takes its dependencies back
 * through the component's own provider fields instead of constructing them, so anything the
 * component wraps as single is shared. The JSON format feeds the token store, AppPreferences and
 * Retrofit's converter. The HTTP client feeds Retrofit, which creates the four API interfaces. The
 * web services, styleware and type-ahead repositories feed the data layer, which the start-up
 * coordinator, sign-in repository, Taldavia repository and deep-link repository read. The auth
 * interceptor takes the authentication service through dagger.Lazy, so building the client does
 * not build that service, whose sign-in repository itself reads the data layer.
 */
package app.di

import android.content.Context
import android.app.AlarmManager
import androidx.core.app.NotificationManagerCompat
import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationTransformer
import app.auth.service.SignInRepository
import app.checkin2.CheckInViewModel
import app.config3.BuildConfig
import app.coroutines.RemoteFlagSync
import app.credentials.AuthManager
import app.data.HomeSalonsRepository
import app.data.SearchSalonsRepository
import app.launch.StartupCoordinator
import app.messaging.InboxMessagingRepository
import app.migration.AppMigration
import app.network.ApiService
import app.network.NetworkService
import app.profile.UserProfileRepository
import app.qualalio.QualaLioLoader
import app.salon.waittimes.SalonRepository
import app.taldavia.CheetahTaldaviaRepository
import app.taldavia.CheetahTimeSource
import app.transform.CheckInTransformer
import app.update.UpdateRepository
import app.urgentinfo.MaintenanceUrgentInfo
import app.urgentinfo.UrgentInfoDataLayer
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obrolio.android.ObroLioApp
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import consent.ConsentRepository
import device.info.DeviceInfoRepository
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagManager
import push.notifications.PushNotificationsManager
import reminder.HaircutReminderScheduler
import routing.AppRouter
import taldavia.TaldaviaRepository
import user.profile.UserProfileMigrator
import app.auth.service.AuthenticationService
import app.checkin4.StylewareApi
import app.data.DataLayer
import app.deeplink.DeepLinkHandler
import app.dialog.DialogDispatcher
import app.qualalio.SplashAnimationService
import app.salon.SalonTransformer
import app.navigation.DeeplinkRepository
import com.appsflyer.AppsFlyerLib
import debugger.DebuggerInputDelegate
import ime.ImeVisibilityManager
import android.net.ConnectivityManager
import app.checkin4.StylewareRepository
import app.checkin4.StylewareTransformer
import app.environment.EnvironmentSwitcher
import app.location.LocationResolver
import app.network.ApiServiceImpl
import app.network.SalonMapper
import app.time.TimeManager
import app.util.UuidGenerator
import featureflags.DefaultFeatureFlagManager
import java.time.Clock
import network.connectivity.NetworkMonitor
import preferences.AppPreferences
import receivers.LocaleService
import typeahead.TypeAheadRepository
import app.network.WebServicesApi
import app.analytics.event.AnalyticsTranscriber
import app.analytics.firebase.FirebaseAnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.BaseUrlAndCallInterceptor
import app.network.interceptor.PassThroughInterceptor
import app.retrofit.ResultAdapterFactory
import app.taldavia.CheetahApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import app.checkin.state.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import preferences.AuthPreferences
import provider.AppVersionConfigProvider as RemoteConfigSource
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import typeahead.TypeAheadApi

/**
 * Builds the object of one id of [AppComponent]'s graph on each [get]; the component wraps the
 * ids that must be single in wc.b_2.b. An id with no case here throws AssertionError, as a
 * generated switching provider does.
 *
 * Ids and what they give (AppComponent names them): 1 AnalyticsService,
 * 33 RemoteConfigSource, 35 FeatureFlagManager, 49 AppPreferences, 50 DataLayer,
 * 51 StartupCoordinator, 52 AuthenticationService, 53 DeeplinkRepository, 54 DeepLinkHandler,
 * 55 SplashAnimationService, 56 UrgentInfoDataLayer, 57 DialogDispatcher,
 * 58 ImeVisibilityManager, 59 DebuggerInputDelegate, 60 SalonTransformer,
 * 61 HaircutReminderScheduler, 62 TaldaviaRepository, 63 UpdateRepository, 64 UserRepository,
 * 65 FavoritesRepository, 66 SalonService, 67 VisitRepository, 69 LocationResolver,
 * 70 NetworkMonitor, 73 LogExporter, 79 MediaHelper, 16 AppRouter, 45 SheetStateFlow,
 * 75 Presenter; the network: 2 AuthPreferences (the stored tokens), 3 the JSON format,
 * 27 OkHttpClient, 23 Retrofit, 39 WebServicesApi, 40 StylewareApi, 41 CheetahApi,
 * 42 TypeAheadApi, 4 EnvironmentSwitcher, 5 LocaleService, 24 ApiServiceImpl (the web services),
 * 44 StylewareRepository (check-in), 46 TypeAheadRepository.
 */
class SwitchingProvider(
    val component: AppComponent,
    val id: Int,
) : wc.f_2 {
    companion object {
        /**
         * A provider of one id of the application graph that keeps the first object it makes (the graph's
         * reusable bindings; an unscoped provider is a bare SwitchingProvider), so that, e.g., the token the
         * sign-up service stores is the one the auth interceptor's preferences read.
         */
        fun create(component: AppComponent, id: Int): wc.f_2 = wc.b_2.b(SwitchingProvider(component, id))
    }

    /**
     * Each call builds a new object; sharing comes only from the wrapper create() adds. Calling
     * get() twice on a bare SwitchingProvider for id 50 therefore yields two separate data layers,
     * each with its own parts.
     */
    override fun get(): Any =
        when (id) {
            // Tokens live in their own private SharedPreferences file. A different file name would
            // read an empty store, and signed-in users would appear signed out.
            2 -> AuthPreferences(
                component.appHost.context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE),
                component.provider3.get() as Json,
            )
            // The same Json instance decodes network responses through Retrofit and the values
            // AppPreferences and AuthPreferences store, so a setting here changes both.
            3 -> Json {
                // Keys in the JSON that the model lacks are skipped rather than failing the
                // decode.
                ignoreUnknownKeys = true
                // The salon responses' @Contextual dates ("/Date(millis)/").
                @Suppress("UNCHECKED_CAST")
                serializersModule = SerializersModule {
                    // Contextual serializers apply only to properties marked @Contextual; a
                    // property of such a type without an entry here fails when serialized or
                    // decoded.
                    contextual(ZonedDateTime::class, ZonedDateTimeSerializer() as KSerializer<ZonedDateTime>)
                    // The stored check-in (CheckInStatus) and its salon.
                    contextual(java.time.Duration::class, app.checkin.state.DurationSerializer())
                    // LocalTime and Duration share this module with the dates, so stored check-ins
                    // and network salons use the same encodings.
                    contextual(java.time.LocalTime::class, app.checkin.state.LocalTimeSerializer())
                    // The stored recent visits' dates (RecentVisits).
                    contextual(java.time.LocalDate::class, app.serialization2.ValueSerializer(2) as KSerializer<java.time.LocalDate>)
                }
            }
            // Every call is made against https://www.example.com/; BaseUrlAndCallInterceptor(0)
            // swaps in the base URL (from EnvironmentSwitcher) that the call's header names.
            27 -> OkHttpClient.Builder()
                .addInterceptor(BaseUrlAndCallInterceptor(0))
                .addInterceptor(AuthHeaderInterceptor(dagger.Lazy { component.authService.get() as AuthenticationService }, component.provider2.get() as AuthPreferences))
                .addInterceptor(PassThroughInterceptor())
                .addInterceptor(logexport.NetworkLogInterceptor(component.logExportContext))
                .build()
            // Retrofit asks call-adapter factories in the order they were added and uses the first
            // that returns an adapter, so ResultAdapterFactory(0) gets first pick for every
            // method's return type.
            23 -> Retrofit.Builder()
                .baseUrl("https://www.example.com/")
                .client(component.provider27.get() as OkHttpClient)
                .addConverterFactory((component.provider3.get() as Json).asConverterFactory("application/json".toMediaType()))
                .addCallAdapterFactory(ResultAdapterFactory(0))
                .addCallAdapterFactory(ResultAdapterFactory(1))
                .build()
            // Each API interface is a Retrofit proxy over the one Retrofit object, so all four
            // share the client, interceptors and converter.
            39 -> (component.provider23.get() as Retrofit).create(WebServicesApi::class.java)
            40 -> (component.provider23.get() as Retrofit).create(StylewareApi::class.java)
            41 -> (component.provider23.get() as Retrofit).create(CheetahApi::class.java)
            42 -> (component.provider23.get() as Retrofit).create(TypeAheadApi::class.java)
            // EnvironmentSwitcher takes no dependencies; its environment supplies the base URLs
            // and the sign-in domain used in id 52.
            4 -> EnvironmentSwitcher()
            // Built over the application context held by appHost, like the other context-bound
            // objects here.
            5 -> LocaleService(component.appHost.context)
            // SalonMapper casts the flag manager to its concrete DefaultFeatureFlagManager, which
            // id 35 builds; any other binding there would throw ClassCastException here.
            // TimeManager gets a system-default-zone clock, so times follow the device's zone at
            // construction.
            24 -> ApiServiceImpl(
                component.provider4.get() as EnvironmentSwitcher,
                component.locationResolver.get() as LocationResolver,
                component.appPreferences.get() as AppPreferences,
                component.provider2.get() as AuthPreferences,
                component.provider39.get() as WebServicesApi,
                SalonMapper(
                    component.featureFlagManager.get() as DefaultFeatureFlagManager,
                    component.provider5.get() as LocaleService,
                    TimeManager(Clock.systemDefaultZone()),
                ),
            )
            // StylewareTransformer gets the same concrete flag-manager cast, and the repository
            // shares the environment, preferences and tokens with the web services.
            44 -> StylewareRepository(
                component.provider4.get() as EnvironmentSwitcher,
                component.appPreferences.get() as AppPreferences,
                component.provider40.get() as StylewareApi,
                StylewareTransformer(component.featureFlagManager.get() as DefaultFeatureFlagManager),
                component.provider2.get() as AuthPreferences,
            )
            // The type-ahead repository pairs the environment with the API proxy from id 42.
            46 -> TypeAheadRepository(
                component.provider4.get() as EnvironmentSwitcher,
                component.provider42.get() as TypeAheadApi,
                com.lansano.otpublishers.headless.Internal.Helper.b_2(),
            )
            // All four Firebase objects are the libraries' process-wide instances; only
            // AnalyticsTranscriber is new.
            1 -> FirebaseAnalyticsTracker(
                AnalyticsTranscriber(),
                FirebaseAnalytics.getInstance(component.appHost.context),
                FirebaseCrashlytics.getInstance(),
                FirebaseInstallations.getInstance(),
            )
            33 -> RemoteConfigSource()
            // Flags are persisted in their own private "feature_flags" file, separate from app
            // preferences.
            35 -> DefaultFeatureFlagManager(
                component.appHost.context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE),
            )
            // App preferences share the JSON format from id 3 and get a UuidGenerator of their
            // own.
            49 -> AppPreferences(
                component.appHost.context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE),
                component.provider3.get() as Json,
                UuidGenerator(),
            )
            // Building is handed to AppComponent's static createRatingSurveyManager with this
            // component.
            63 -> AppComponent.createRatingSurveyManager(component)
            69 -> LocationResolver(component.appHost.context)
            // ConnectivityManager comes from the system service, and the same NetworkMonitor is
            // later cast to NetworkService for the check-in part.
            70 -> NetworkMonitor(component.appHost.context.getSystemService(ConnectivityManager::class.java))
            // The deep-link repository reads the data layer, so asking for it builds id 50 first
            // if it is not already held.
            53 -> DeeplinkRepository(component.dataLayer.get() as DataLayer)
            // The handler wraps AppsFlyer's process-wide instance.
            54 -> DeepLinkHandler(AppsFlyerLib.getInstance())
            // The data layer: one object over every data contract, each served by its own part.
            50 -> {
                // The four graph objects below are fetched once here and handed to every part that
                // needs them, so the parts share them.
                val analytics = component.analyticsService.get() as AnalyticsService
                val preferences = component.appPreferences.get() as AppPreferences
                val tokens = component.provider2.get() as AuthPreferences
                val webServices = component.delegate24.get() as ApiService
                // The dispatcher provider and clock are made here rather than taken from the
                // graph; every part built in this block shares these two, but other ids make their
                // own.
                val dispatchers = DispatcherProvider()
                val clock = Clock.systemDefaultZone()
                val context = component.appHost.context
                // One notifications manager is built and handed to the device-info repository, the
                // account repository and the DataLayer itself.
                val notifications = PushNotificationsManager(UAirship.shared(), analytics, NotificationManagerCompat.from(context), tokens)
                // This device-info instance is passed to the account repository and to DataLayer,
                // so both use one object.
                val ensure = DeviceInfoRepository(webServices, preferences, notifications)
                // The account repository draws on most of what this block has built, plus
                // LocaleService, LocationResolver, DialogDispatcher and NetworkMonitor from the
                // graph.
                val account = UserProfileRepository(
                    dispatchers,
                    component.provider5.get() as LocaleService,
                    component.locationResolver.get() as LocationResolver,
                    analytics, preferences, notifications, tokens, ensure, webServices,
                    com.lansano.otpublishers.headless.Internal.Helper.b_2(),
                    component.systemMessagingServiceProvider.get() as DialogDispatcher,
                    component.networkMonitor.get() as NetworkMonitor,
                )
                // Taken from the graph, so this repository and id 44's shared instance are the
                // same object when the component wraps id 44 as single.
                val styleware = component.provider44.get() as StylewareRepository
                // The check-in part needs the styleware repository and web services built above;
                // its reminder scheduler and rating-survey manager come from the component.
                val checkIn = CheckInViewModel(
                    CheckInTransformer(), clock, dispatchers, component.featureFlagManager.get() as FeatureFlagManager,
                    styleware, TimeManager(clock), webServices, preferences,
                    component.reminderScheduler.get() as HaircutReminderScheduler,
                    component.appRatingSurveyManager,
                    component.networkMonitor.get() as NetworkService,
                )
                // Salons receive the check-in part built just above, so both act on one check-in
                // object.
                val salons = SalonRepository(
                    analytics, checkIn, component.networkMonitor.get() as NetworkMonitor,
                    component.salonTransformer.get() as SalonTransformer, styleware, webServices,
                )
                // The same account and salons objects are given to the home-salons and
                // search-salons repositories as well as to DataLayer itself, so all of them share
                // those instances.
                DataLayer(
                    account,
                    CheetahTaldaviaRepository(
                        component.provider41.get() as CheetahApi,
                        CheetahTimeSource(clock),
                        component.provider4.get() as EnvironmentSwitcher,
                        tokens,
                    ),
                    checkIn,
                    ensure,
                    HomeSalonsRepository(account, salons, webServices),
                    InboxMessagingRepository(MessageCenter.shared()),
                    notifications,
                    salons,
                    SearchSalonsRepository(account, preferences, webServices),
                    component.provider46.get() as TypeAheadRepository,
                    component.provider56.get() as UrgentInfoDataLayer,
                    webServices,
                )
            }
            // The start-up work MainActivity's store runs from the splash.
            51 -> {
                // Everything fetched here is passed to the coordinator and its migrators, so they
                // all use the same analytics, preferences and authentication objects.
                val analytics = component.analyticsService.get() as AnalyticsService
                val preferences = component.appPreferences.get() as AppPreferences
                val authentication = component.authService.get() as AuthenticationService
                val dataLayer = component.dataLayer.get() as DataLayer
                val clock = Clock.systemDefaultZone()
                val context = component.appHost.context
                val dispatchers = DispatcherProvider()
                // The rating-survey manager is read from a component field, not a provider, and
                // goes both to UserProfileMigrator and to the coordinator.
                val survey = component.appRatingSurveyManager
                // The older version's signed-in user (BigBlueUser's store), and the store where
                // earlier builds of this version kept the legacy profile and computer id.
                val legacyPreferences = context.getSharedPreferences("BigBluePreferences", Context.MODE_PRIVATE)
                // The file name must match the one earlier builds wrote, or the migrator finds no
                // legacy profile.
                val encryptedPreferences = context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)
                // AppMigration, QualaLioLoader, UserProfileMigrator, ConsentRepository and
                // RemoteFlagSync are made only here, for the coordinator.
                StartupCoordinator(
                    analytics,
                    AppMigration(authentication, dataLayer, legacyPreferences, preferences, analytics),
                    authentication,
                    dataLayer,
                    component.updateRepository.get() as UpdateRepository,
                    dispatchers,
                    preferences,
                    QualaLioLoader(clock, dataLayer, component.taldaviaRepository.get() as TaldaviaRepository),
                    UserProfileMigrator(authentication, encryptedPreferences, preferences, survey, component.provider2.get() as AuthPreferences),
                    ConsentRepository(analytics, component.provider4.get() as EnvironmentSwitcher, OTPublishersHeadlessSDK(context)),
                    RemoteFlagSync(BuildConfig(), component.featureFlagManager.get() as FeatureFlagManager, FirebaseRemoteConfig.getInstance()),
                    survey,
                )
            }
            // The signed-in session, against the sign-in service at the back-end's auth/ path.
            52 -> {
                // Fetched once and shared between the sign-in repository and the AuthManager built
                // below.
                val analytics = component.analyticsService.get() as AnalyticsService
                val preferences = component.appPreferences.get() as AppPreferences
                val tokens = component.provider2.get() as AuthPreferences
                val clock = Clock.systemDefaultZone()
                val context = component.appHost.context
                val dispatchers = DispatcherProvider()
                // Auth0 takes a domain without scheme (it allows HTTPS only): the back-end's host, auth/ path.
                val root = (component.provider4.get() as EnvironmentSwitcher).environment.identifier.orEmpty()
                val auth0 = v3.a_2("obrolio-android", root.substringAfter("://") + "auth/")
                // Reading the data layer here builds id 50 if needed; it is unaffected by the HTTP
                // client's auth interceptor because that interceptor takes this service lazily.
                val dataLayer = component.dataLayer.get() as DataLayer
                // The notifications part is taken from the same data layer, not built again.
                SignInRepository(
                    analytics,
                    AuthenticationTransformer(clock),
                    AuthManager(analytics, auth0, w3.a_2(auth0), clock, x3.b_2(SharedPreferencesStorage(context)), preferences, tokens, dispatchers),
                    dataLayer,
                    dispatchers,
                    preferences,
                    dataLayer.notificationsDataLayer,
                )
            }
            // The urgent-info part reads the web services and a system-default-zone clock; the
            // data layer takes it through its own provider.
            56 -> MaintenanceUrgentInfo(component.delegate24.get() as ApiService, Clock.systemDefaultZone())
            // Casting applicationContext to ObroLioApp throws ClassCastException under any other
            // Application class.
            61 -> HaircutReminderScheduler(
                component.appHost.context.getSystemService(AlarmManager::class.java),
                component.analyticsService.get() as AnalyticsService,
                Clock.systemDefaultZone(),
                component.appHost.context.applicationContext as ObroLioApp,
                component.appPreferences.get() as AppPreferences,
            )
            // The Taldavia repository reads the data layer, so building it builds id 50 first if
            // that is not already held.
            62 -> TaldaviaRepository(
                component.dataLayer.get() as DataLayer,
                DispatcherProvider(),
                component.featureFlagManager.get() as FeatureFlagManager,
                component.appPreferences.get() as AppPreferences,
                component.provider5.get() as LocaleService,
                component.systemMessagingServiceProvider.get() as DialogDispatcher,
            )
            // The cases from here down take no dependencies; each get() makes a new instance.
            16 -> AppRouter()
            55 -> SplashAnimationService()
            57 -> DialogDispatcher()
            60 -> SalonTransformer()
            58 -> ImeVisibilityManager()
            59 -> DebuggerInputDelegate()
            75 -> app.tracking.ScreenTracker()
            else -> throw AssertionError(id)
        }
}
