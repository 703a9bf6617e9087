package accountdi

import android.app.Activity
import androidx.fragment.app.Fragment
import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.auth.service.SignInRepository
import app.data.DataLayer
import app.di.ApplicationComponent
import app.home.MainNavigator
import app.session.SessionStore
import app.support.BaseActivity
import com.obrolio.android.account.ui.fragment.LegacySignInFragment
import createaccount.SignUpRepository
import featureflags.FeatureFlagManager
import provider.AppVersionConfigProvider
import resetpassword.PasswordResetService
import signin.SignInActor

/** What an account screen's injection receives (the component of its host activity). */
interface FragmentComponent

/** The password-reset screen's injection takes the account component under these names. */
typealias AppComponent = FragmentComponent
typealias RequestPasswordResetComponent = AccountComponent

/** The services every screen reads: the main navigator of the host activity. */
class CoreServices(val navigator: MainNavigator)

/**
 * The account screens' component: hands out the app's objects, from the app component and the
 * host activity's component, under the names the screens read them by.
 */
abstract class AccountComponent : FragmentComponent {
    abstract val appComponent: AppServices
    abstract val coreComponent: CoreComponent
    abstract val appUserComponent: AppUserComponent
    abstract val appConfig: AppConfigComponent

    abstract fun inject(fragment: LegacySignInFragment)

    interface AppServices {
        fun featureFlags(): FeatureFlagManager
        fun signUpRepository(): SignUpRepository
        fun accountRepository(): DataLayer
        fun analytics(): AnalyticsService
    }

    fun interface CoreComponent {
        fun coreServices(): CoreServices
    }

    interface AppUserComponent {
        fun sessionStore(): SessionStore
        fun authRepository(): PasswordResetService
    }

    fun interface AppConfigComponent {
        fun appConfig(): AppVersionConfigProvider
    }

    companion object {
        /** The component of the activity the fragment is attached (or attaching) to. */
        fun from(fragment: Fragment): AccountComponent = from(fragment.requireActivity())

        fun from(activity: Activity): AccountComponent =
            DaggerAccountComponent((activity as BaseActivity).e() as ApplicationComponent)
    }
}

/** The account component over the host activity's component. */
class DaggerAccountComponent(private val activityComponent: ApplicationComponent) : AccountComponent() {
    private val app: app.di.AppComponent get() = activityComponent.appModule

    override val appComponent: AppServices = object : AppServices {
        override fun featureFlags() = app.featureFlagManager.get() as FeatureFlagManager
        override fun signUpRepository() = SignUpRepository(app.authService.get() as app.auth.service.SignInRepository)
        override fun accountRepository() = app.dataLayer.get() as DataLayer
        override fun analytics() = app.analyticsService.get() as AnalyticsService
    }

    override val coreComponent = CoreComponent { CoreServices(activityComponent.mainNavigatorProvider.get() as MainNavigator) }

    override val appUserComponent: AppUserComponent = object : AppUserComponent {
        override fun sessionStore() = SessionStore(
            (app.dataLayer.get() as DataLayer).webServicesDataLayer,
            app.authenticationServiceProvider.get() as AuthenticationService,
        )
        override fun authRepository() = (app.dataLayer.get() as DataLayer).webServicesDataLayer as PasswordResetService
    }

    override val appConfig = AppConfigComponent { app.configRepository.get() as AppVersionConfigProvider }

    override fun inject(fragment: LegacySignInFragment) {
        fragment.viewModelActorFactoryFactory = SignInActor.FactoryFactory(
            app.authenticationServiceProvider.get() as SignInRepository,
            app.dataLayer.get() as DataLayer,
        )
    }
}
