/*
 * Each fragment is matched by its runtime type as the activity's FragmentManager reports it, just
 * before the fragment's own onAttach runs. Its fields are then set from two sources: the activity
 * graph's cacheProvider for the MainNavigator, and the application graph behind it, appModule, for
 * flags, the data layer, analytics, routers and the IME manager. Factories, presenters and small
 * helpers such as NavDirectionsProvider and InputValidator are built anew on every attach, so
 * nothing but the graph's objects is shared between fragments. Within a case, a field set earlier
 * is read by the factory built after it, so the order of assignments matters.
 */
package app.di

import account.ui.fragment.EditFieldFragment
import account.ui.fragment.EditFieldPresenter
import account.ui.fragment.UpdateAddressFragment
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
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import app.checkin7.CheckInFragment2
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin7.WaitListStoreFactory
import app.checkin8.CheckInTransformerHolder
import app.salon.distance.SalonFormatter
import app.switchmap.CheckInUnavailableTransformer
import app.switchmap.SalonTimeFormatTransformer
import app.transform.DetailsTransformerHolder
import app.ui.base.NoActionsViewModel
import checkin.CheckInActorFactoryFactory
import injection.SalonDetailsViewModelFactory
import network.connectivity.NetworkMonitor
import preferences.ObroLioPreferences
import routing.AppRouter
import services.HomeService
import search.SearchSortOrdersBottomSheetDialogFragment
import app.core2.LocaleRegion
import app.holder.PresenterDependencies
import java.util.Locale

/**
 * Fills the @Inject fields of the activity's fragments that have no injection code of their own,
 * as each is attached, from the activity's component: the hand-written counterpart of Hilt's
 * fragment injectors. Fragments with their own inject() (HiltFragmentBase and the like) are left
 * to it.
 */
class FragmentInjector(
    private val activityComponent: ApplicationComponent,
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Runs on every pre-attach, so a fragment that is detached and attached again gets new
     * factories. The `when` stops at the first matching branch, so a class extending one listed
     * higher would get only that higher branch.
     */
    override fun onFragmentPreAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {
        // In this method activityComponent is read only for this application graph and for
        // cacheProvider; every other dependency comes from appComponent.
        val appComponent = activityComponent.appModule
        // There is no else branch: a fragment of any other type passes through with nothing
        // assigned and no error.
        when (fragment) {
            is BottomNavFragment -> {
                // Assigned first because the ViewModelFactory below is built from this field
                // rather than from a second provider call.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                // The cast throws ClassCastException at attach time if cacheProvider yields
                // anything but a MainNavigator.
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // The int selects which store ViewModelFactory builds; the same class serves the
                // reminder and sort sheets with REMINDER_STORE and SORT_STORE.
                fragment.viewModelFactory = ViewModelFactory(fragment.featureFlagManager, TAB_HOST_STORE)
                // NavDirectionsProvider takes no dependencies and is a new instance for each
                // fragment.
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
            is HomeFragment -> {
                // HomeFragment receives only the navigator; its other needs are not filled here.
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
            }
            is MetadataFragment -> {
                // Set before the factory below, which reads this field as its first argument.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // The factory combines the just-set flag manager with the graph's DataLayer and
                // preferencesProvider's AppPreferences.
                fragment.viewModelFactory = MetadataStoreFactory(
                    fragment.featureFlagManager,
                    appComponent.dataLayer.get() as DataLayer,
                    appComponent.preferencesProvider.get() as AppPreferences,
                )
            }
            is VersionFragment -> {
                // Fetched once per attach and captured by the initializer lambda, so every
                // SplashViewModel2 made through this factory uses this one repository.
                val updateRepository = appComponent.updateRepository.get() as UpdateRepository
                // The view model is not created here; the lambda runs when the fragment first asks
                // its ViewModelProvider. createSavedStateHandle() is valid only inside the
                // initializer, where the creation extras carry the owner's saved state.
                fragment.viewModelFactory = viewModelFactory {
                    initializer { SplashViewModel2(updateRepository, createSavedStateHandle()) }
                }
            }
            is FeedbackFormFragment -> {
                // Read back from the field when the presenter is built below, so it must be
                // assigned first.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // The IME manager comes from the application graph, so every fragment that takes
                // it shares one visibility state.
                fragment.imeVisibilityManager = appComponent.imeVisibilityManager.get() as ImeVisibilityManager
                // FeedbackFormCreator gets a fresh InputValidator each attach; the other three
                // arguments come from the graph.
                fragment.feedbackPresenter = FeedbackFormCreator(
                    fragment.featureFlagManager,
                    appComponent.analyticsService.get() as AnalyticsService,
                    appComponent.dataLayer.get() as DataLayer,
                    InputValidator(),
                )
            }
            is CheckInProgressFragment -> {
                // Only navigation is filled for this fragment: the navigator and a new
                // NavDirectionsProvider.
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
            is LegacyCheckInProgressFragment -> {
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // A new CheckInAnalytics wrapper is made per attach around the shared
                // AnalyticsService.
                fragment.checkInAnalytics = CheckInAnalytics(appComponent.analyticsService.get() as AnalyticsService)
                fragment.navDirectionsProvider = NavDirectionsProvider()
            }
            is SalonDetailsFragment -> {
                // Set first because the view-model factory below reads it back from the fragment.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // This single formatter is handed to the unavailable-check-in transformer, the
                // time-format transformer and the factory itself, so all three format with one
                // object.
                val formatter = SalonFormatter()
                // The time-format transformer wraps the unavailable-check-in transformer, and the
                // application's resources come from appResources rather than a provider.
                fragment.viewModelFactory = SalonDetailsViewModelFactory(
                    appComponent.analyticsService.get() as AnalyticsService,
                    appComponent.dataLayer.get() as DataLayer,
                    fragment.featureFlagManager,
                    SalonTimeFormatTransformer(CheckInUnavailableTransformer(formatter), null, appComponent.appResources, formatter),
                    formatter,
                    appComponent.networkMonitor.get() as NetworkMonitor,
                )
            }
            is CheckInFragment -> {
                // The flag manager must be assigned before requestTags, whose factory takes this
                // field.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.imeVisibilityManager = appComponent.imeVisibilityManager.get() as ImeVisibilityManager
                // requestTags holds the factory-of-factories; it has to be set before the next
                // statement, which calls create on it.
                fragment.requestTags = CheckInActorFactoryFactory(
                    appComponent.analyticsService.get() as AnalyticsService,
                    appComponent.dataLayer.get() as DataLayer,
                    InputValidator(),
                    fragment.featureFlagManager,
                    appComponent.appPreferences.get() as ObroLioPreferences,
                    DetailsTransformerHolder(CHECK_IN_EVENTS),
                )
                // The actor factory is made at attach time from fragment.args, so it is bound to
                // the arguments the fragment carries when attached.
                fragment.actorFactory = fragment.requestTags.create(fragment.args)
            }
            is ImportantInfoFragment -> {
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                // On this fragment the navigator field is called navigationHelper rather than
                // navigationManager.
                fragment.navigationHelper = activityComponent.cacheProvider.get() as MainNavigator
                // HomeService is built per attach with a fresh CheckInTransformerHolder; the rest
                // comes from the graph.
                fragment.homeService = HomeService(
                    appComponent.dataLayer.get() as DataLayer,
                    appComponent.analyticsService.get() as AnalyticsService,
                    fragment.featureFlagManager,
                    CheckInTransformerHolder(),
                )
            }
            // The wait-list sheet: its store, and the factory of the same view model its base keeps.
            is CheckInFragment2 -> {
                // Assigned before the factory because the initializer lambda below reads
                // fragment.actorFactory when the view model is created. This holder is
                // details.DetailsTransformerHolder, not the app.transform one used for
                // CheckInFragment, and takes no kind.
                fragment.actorFactory = WaitListStoreFactory(
                    appComponent.featureFlagManager.get() as FeatureFlagManager,
                    appComponent.dataLayer.get() as DataLayer,
                    details.DetailsTransformerHolder(),
                )
                fragment.viewModelFactory = viewModelFactory {
                    // NoActionsViewModel gets null as its first argument and the store factory
                    // just assigned as its second.
                    initializer { NoActionsViewModel(null, fragment.actorFactory, createSavedStateHandle()) }
                }
            }
            is ReminderPeriodBottomSheetFragment -> {
                // Read back when the ViewModelFactory below is built.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                // AppRouter comes from the application graph, so this sheet routes through the
                // same router as the other sheets.
                fragment.appRouter = appComponent.appRouterProvider.get() as AppRouter
                // REMINDER_STORE picks the reminder-period store from ViewModelFactory.
                fragment.viewModelFactory = ViewModelFactory(fragment.featureFlagManager, REMINDER_STORE)
            }
            is EditFieldFragment -> {
                // Set first so the presenter factory below can read it.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.appRouter = appComponent.appRouterProvider.get() as AppRouter
                // EditFieldPresenter.Factory gets the fragment's flag manager and the shared
                // DataLayer.
                fragment.presenterFactory = EditFieldPresenter.Factory(
                    fragment.featureFlagManager,
                    appComponent.dataLayer.get() as DataLayer,
                )
            }
            is UpdateAddressFragment -> {
                // Read back when the presenter dependencies below are built.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.appRouter = appComponent.appRouterProvider.get() as AppRouter
                // LocaleRegion captures Locale.getDefault() at attach time; a locale change
                // afterwards reaches this fragment only when it is attached again.
                fragment.presenterDependencies = PresenterDependencies(
                    fragment.featureFlagManager,
                    appComponent.dataLayer.get() as DataLayer,
                    LocaleRegion(Locale.getDefault()),
                )
            }
            is SearchSortOrdersBottomSheetDialogFragment -> {
                // Set first because the ViewModelFactory below reads it from the fragment.
                fragment.featureFlagManager = appComponent.featureFlagManager.get() as FeatureFlagManager
                fragment.navigationManager = activityComponent.cacheProvider.get() as MainNavigator
                fragment.appRouter = appComponent.appRouterProvider.get() as AppRouter
                // SORT_STORE picks the sort-order store; only the type number differs from the tab
                // host and reminder cases.
                fragment.viewModelFactory = ViewModelFactory(fragment.featureFlagManager, SORT_STORE)
            }
        }
    }

    /**
     * Each value must equal the case the receiving class switches on; changing one makes that
     * factory build a different store or handler.
     */
    companion object {
        /** ViewModelFactory's type of the stores that take no actions (the tab host). */
        const val TAB_HOST_STORE = 5

        /** ViewModelFactory's type of the reminder-period sheet's store (ReminderViewModel). */
        const val REMINDER_STORE = 3

        /** ViewModelFactory's type of the search sort sheet's store (SearchSortViewModel). */
        const val SORT_STORE = 0

        /** DetailsTransformerHolder's kind, the handle the check-in store takes. */
        const val CHECK_IN_EVENTS = 23
    }
}
