/*
 * Performs one of two setup steps on a host activity, chosen by kind. Kind 0 injects
 * MainActivity's fields from the application component's module providers, and BaseActivity
 * registers that step in its init block. Any other kind installs the AppCompat delegate's view
 * factory and then creates the delegate with state restored under the "androidx:appcompat" key.
 */
package app.support

import app.core.bridge.AssistedViewModelFactory
import app.di.AppComponent
import app.di.ApplicationComponent
import app.dialog.DialogDispatcher
import app.qualalio.SplashAnimationService
import app.launch.StartupCoordinator
import app.map.MapDelegate
import app.navigation.DeeplinkRepository
import app.auth.service.AuthenticationService
import com.obrolio.android.app.ui.MainActivity
import d.o_2
import debugger.DebuggerInputDelegate
import app.deeplink.DeepLinkHandler
import ime.ImeVisibilityManager
import featureflags.FeatureFlagManager
import preferences.AppPreferences

class ActivityInitializer(
    val host: j.g_2,
    val kind: Int,
) : f.a_2 {
    /**
     * Both branches run every time the callback fires, and neither reads accountRef.
     */
    override fun a(accountRef: o_2) {
        when (kind) {
            0 -> {
                // Kind 0 needs a MainActivity host; any other j.g_2 makes this cast throw
                // ClassCastException.
                val activity = host as MainActivity
                // Members are injected only once per activity instance.
                if (activity.injected) return
                activity.injected = true
                // In BaseActivity, e() goes through componentManager(), so the component manager
                // is created here if it does not exist yet.
                val appModule = (activity.e() as ApplicationComponent).appModule
                activity.debuggerInputDelegate = appModule.debuggerInputDelegateProvider.get() as DebuggerInputDelegate
                activity.featureFlagManager = appModule.featureFlagManagerProvider.get() as FeatureFlagManager
                // Every dependency of the MapDelegate comes from a fresh provider lookup, so
                // FeatureFlagManager is fetched again rather than taken from the field set just
                // above. The rating survey manager is built from the module by
                // AppComponent.createRatingSurveyManager.
                activity.preferencesStore =
                    AssistedViewModelFactory(
                        MapDelegate(
                            featureFlagManager = appModule.featureFlagManagerProvider.get() as FeatureFlagManager,
                            appInitializationService = appModule.appInitializationServiceProvider.get() as StartupCoordinator,
                            authenticationService = appModule.authenticationServiceProvider.get() as AuthenticationService,
                            versionDataLayer = AppComponent.createRatingSurveyManager(appModule),
                            deeplinkService = appModule.deeplinkServiceProvider.get() as DeeplinkRepository,
                            obroLioPreferences = appModule.preferencesProvider.get() as AppPreferences,
                            specialDeepLinkRepository = appModule.specialDeepLinkRepositoryProvider.get() as DeepLinkHandler,
                            splashAnimationService = appModule.splashAnimationServiceProvider.get() as SplashAnimationService,
                            systemMessagingService = appModule.systemMessagingServiceProvider.get() as DialogDispatcher,
                        ),
                    )
                activity.imeVisibilityManager = appModule.imeVisibilityManagerProvider.get() as ImeVisibilityManager
            }
            else -> {
                val delegate = host.u()
                // The view factory is installed before the keyed state is read, and the delegate
                // is created with that state after it.
                delegate.installViewFactory()
                // The bundle saved under "androidx:appcompat" is handed straight to the delegate's
                // onCreate.
                val restored = (host.d.d as E2.f_2).consumeRestoredStateForKey("androidx:appcompat")
                delegate.onCreate(restored)
            }
        }
    }
}
