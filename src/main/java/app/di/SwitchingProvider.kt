package app.di

import app.data.DataLayer
import app.deeplink.DeepLinkHandler
import app.dialog.DialogDispatcher
import app.navigation.DeeplinkRepository
import com.appsflyer.AppsFlyerLib
import debugger.DebuggerInputDelegate
import ime.ImeVisibilityManager

/**
 * Builds the object of one id of [AppComponent]'s graph on each [get]; the component wraps the
 * ids that must be single in wc.b_2.b. An id with no case here throws AssertionError, as a
 * generated switching provider does.
 *
 * Ids and what they give (AppComponent names them): 1 AnalyticsService, 24 UrgentInfoRepository,
 * 33 RemoteConfigSource, 35 FeatureFlagManager, 49 AppPreferences, 50 DataLayer,
 * 51 StartupCoordinator, 52 AuthenticationService, 53 DeeplinkRepository, 54 DeepLinkHandler,
 * 55 SplashAnimationService, 56 UrgentInfoDataLayer, 57 DialogDispatcher,
 * 58 ImeVisibilityManager, 59 DebuggerInputDelegate, 60 SalonTransformer,
 * 61 HaircutReminderScheduler, 62 TaldaviaRepository, 63 UpdateRepository, 64 UserRepository,
 * 65 FavoritesRepository, 66 SalonService, 67 VisitRepository, 69 LocationResolver,
 * 70 NetworkMonitor, 73 LogExporter, 79 MediaHelper, 16 AppRouter, 45 SheetStateFlow,
 * 75 Presenter.
 */
class SwitchingProvider(
    val component: AppComponent,
    val id: Int,
) : wc.f_2 {
    override fun get(): Any =
        when (id) {
            53 -> DeeplinkRepository(component.dataLayer.get() as DataLayer)
            54 -> DeepLinkHandler(AppsFlyerLib.getInstance())
            57 -> DialogDispatcher()
            58 -> ImeVisibilityManager()
            59 -> DebuggerInputDelegate()
            else -> throw AssertionError(id)
        }
}
