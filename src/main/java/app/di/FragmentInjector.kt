package app.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.MainNavigator
import app.nav.directions.NavDirectionsProvider
import app.salon.search.ViewModelFactory
import com.obrolio.android.app.ui.fragment.BottomNavFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import featureflags.FeatureFlagManager
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.splash.SplashViewModel2
import app.splash.MetadataStoreFactory
import app.data.DataLayer
import preferences.AppPreferences
import com.obrolio.android.app.ui.fragment.MetadataFragment
import app.update.UpdateRepository
import com.obrolio.android.app.ui.VersionFragment
import com.obrolio.android.home.ui.fragment.FeedbackFormFragment
import com.obrolio.android.home.ui.fragment.CheckInProgressFragment
import com.obrolio.android.home.ui.fragment.LegacyCheckInProgressFragment
import injection.FeedbackFormCreator
import app.core2.InputValidator
import app.analytics.firebase.AnalyticsService
import analytics.CheckInAnalytics
import ime.ImeVisibilityManager

/**
 * Fills the @Inject fields of the activity's fragments that have no injection code of their own,
 * as each is attached, from the activity's component: the hand-written counterpart of Hilt's
 * fragment injectors. Fragments with their own inject() (HiltFragmentBase and the like) are left
 * to it.
 */
class FragmentInjector(
    private val activityComponent: ApplicationComponent,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {
        val appComponent = activityComponent.appModule
        when (fragment) {
            is BottomNavFragment -> {
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.viewModelFactory = ViewModelFactory(fragment.featureFlagManager, TAB_HOST_STORE)
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
            is HomeFragment -> {
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
            }
            is MetadataFragment -> {
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.viewModelFactory = MetadataStoreFactory(
                    fragment.featureFlagManager,
                    appComponent.dataLayer.get() as DataLayer,
                    appComponent.preferencesProvider.get() as AppPreferences,
                )
            }
            is VersionFragment -> {
                val updateRepository = appComponent.updateRepository.get() as UpdateRepository
                fragment.viewModelFactory = viewModelFactory {
                    initializer { SplashViewModel2(updateRepository, createSavedStateHandle()) }
                }
            }
            is FeedbackFormFragment -> {
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.imeVisibilityManager = appComponent.imeVisibilityManager.get() as ImeVisibilityManager
                fragment.feedbackPresenter = FeedbackFormCreator(
                    fragment.featureFlagManager,
                    appComponent.analyticsService.get() as AnalyticsService,
                    appComponent.dataLayer.get() as DataLayer,
                    InputValidator(),
                )
            }
            is CheckInProgressFragment -> {
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
            is LegacyCheckInProgressFragment -> {
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.checkInAnalytics = CheckInAnalytics(appComponent.analyticsService.get() as AnalyticsService)
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
        }
    }

    companion object {
        /** ViewModelFactory's type of the stores that take no actions (the tab host). */
        const val TAB_HOST_STORE = 5
    }
}
