/*
 * Activity-level graph over the application graph, the ActivityComponent and the activity itself.
 * It serves two lazily built values, each through a DoubleCheck wrapped around an ActivityProvider
 * case, and hands out the same cached value under several field names. Fragments reach it through
 * fragmentComponentBuilder, which makes a ViewModelComponent over this object and the shared
 * application graph. viewModel builds one of seven view models by class-name key, pulling services
 * from the application graph's providers. createModelMap lists sixteen keys, each mapped to TRUE;
 * those seven keys are among them.
 */
package app.di;

import app.support.BaseActivity;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import java.util.Map;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.analytics.firebase.AnalyticsService;
import app.auth.service.AuthenticationService;
import app.checkin8.HomeViewModel;
import app.data.DataLayer;
import app.location.LocationResolver;
import app.splash.AppNotificationsViewModel;
import location.LocationService;
import preferences.ObroLioPreferences;
import reminder.HaircutReminderScheduler;

/**
 * Implementing Hilt's FragmentComponentBuilderEntryPoint lets FragmentComponentManager ask this
 * object for fragmentComponentBuilder.
 */
public final class ApplicationComponent implements sc.a_2, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final Provider cacheProvider;
    public final ActivityComponent activityModule;
    public final AppComponent appModule;
    /**
     * The activity this component was built for, kept as given.
     */
    public final BaseActivity dataModule;
    public final ApplicationComponent self;
    public final Provider sessionProvider;
    /** cacheProvider (the MainNavigator) under the names the fragments' injectors read it by. */
    public final Provider mainNavigatorProvider;
    public final Provider navigationManager;
    public final Provider navigationManagerProvider;

    public ApplicationComponent(AppComponent appModule, ActivityComponent activityModule, BaseActivity dataModule) {
        this.self = this;
        this.appModule = appModule;
        this.activityModule = activityModule;
        this.dataModule = dataModule;
        // The fields that providers read (appModule, activityModule, dataModule) are assigned
        // above, so they are set before any provider can run.
        ActivityProvider provider = new ActivityProvider(appModule, this, 1);
        // A double check over case 1, which yields dataModule.
        this.sessionProvider = DoubleCheck.provider(provider);
        // DoubleCheck builds the value on the first get() and returns that same instance
        // afterwards; the three aliases below are assigned this very object, so all four names
        // share one instance and one first build.
        this.cacheProvider = DoubleCheck.provider(new ActivityProvider(appModule, this, 0));
        this.mainNavigatorProvider = this.cacheProvider;
        this.navigationManager = this.cacheProvider;
        this.navigationManagerProvider = this.cacheProvider;
    }

    /** The fragments' component as Hilt's own FragmentComponentManager asks for it. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; fragment() ignores its argument and returns the same
        // builder, so the component built does not depend on which fragment was passed.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build() makes a new ViewModelComponent, but all of them share this activity
                // component and the one application graph, so every fragment of the activity
                // reaches the same cached instances.
                return new ViewModelComponent(appModule, self);
            }
        };
    }

    /**
     * The view model of one key of createModelMap, built by a view-model component over the
     * handle; null for any other key.
     */
    public final Object viewModel(String key, SavedStateHandle handle) {
        // A switch on a String compares by hashCode and then by equals, so the key must match the
        // class name exactly; a null key throws NullPointerException. Every case calls new, so
        // each call returns a fresh view model even when its services come from cached providers.
        switch (key) {
            // The home tab's view model, built from the application graph.
            case "app.checkin8.HomeViewModel": return new HomeViewModel(
                    (DataLayer) appModule.dataLayer.get(),
                    (ObroLioPreferences) appModule.appPreferences.get(),
                    (AnalyticsService) appModule.analyticsService.get(),
                    new LocationService((LocationResolver) appModule.locationResolver.get()),
                    (AuthenticationService) appModule.authService.get(),
                    (HaircutReminderScheduler) appModule.reminderScheduler.get(),
                    appModule.getAppRatingSurveyManager(),
                    (taldavia.TaldaviaRepository) appModule.taldaviaRepositoryProvider.get(),
                    ((app.launch.StartupCoordinator) appModule.appInitializationServiceProvider.get()).getQualaLio());
            // The app-notifications sheet's view model, over the sheet's arguments.
            case "app.splash.AppNotificationsViewModel": return new AppNotificationsViewModel((DataLayer) appModule.dataLayer.get(), handle);
            // The search tab's view model; its repository and it share one transformer.
            case "app.salon.search.SalonSearchViewModel": {
                // A new transformer with SearchSource.NAVIGATION is made on each call, so separate
                // view models never share one.
                app.salon.search.transform.SalonSearchTransformer transformer =
                        new app.salon.search.transform.SalonSearchTransformer(com.obrolio.android.core.model.analytics.SearchSource.NAVIGATION);
                // DataLayer is fetched once, so the view model and its repository receive the
                // object from a single get() call.
                DataLayer dataLayer = (DataLayer) appModule.dataLayer.get();
                return new app.salon.search.SalonSearchViewModel(
                        (AnalyticsService) appModule.analyticsService.get(),
                        dataLayer,
                        (LocationResolver) appModule.locationResolver.get(),
                        (network.connectivity.NetworkMonitor) appModule.networkMonitor.get(),
                        new app.mapping.SalonSearchRepository(dataLayer, (ObroLioPreferences) appModule.appPreferences.get(), transformer),
                        transformer,
                        new app.util.UuidGenerator(),
                        handle);
            }
            // The account tab's settings, with the diagnostic-log export.
            case "app.signin2.SettingsViewModel": return new app.signin2.SettingsViewModel(
                    (AuthenticationService) appModule.authService.get(),
                    (DataLayer) appModule.dataLayer.get(),
                    (ObroLioPreferences) appModule.appPreferences.get(),
                    new app.signin2.LogExportController(appModule.getLogExportContext()));
            // The favourites list of the account tab.
            case "app.signin2.FavoritesViewModel": return new app.signin2.FavoritesViewModel(
                    (AnalyticsService) appModule.analyticsService.get(),
                    (DataLayer) appModule.dataLayer.get(),
                    handle,
                    new app.favorites.FavoritesTransformer());
            // The check-in progress screen's view model, over the fragment's arguments
            // (checkInProgressDetails, checkInType).
            case "app.checkin8.CheckInViewModel2": return new app.checkin8.CheckInViewModel2(
                    handle,
                    (AnalyticsService) appModule.analyticsService.get(),
                    new app.transformer.EmailTransformerHolder(),
                    (DataLayer) appModule.dataLayer.get(),
                    (featureflags.FeatureFlagManager) appModule.featureFlagManager.get(),
                    (ObroLioPreferences) appModule.appPreferences.get(),
                    new app.transformer.ActiveVendorsReader());
            // The legacy check-in progress screen's view model, over its checkInProgressDetails argument.
            case "app.checkin8.CheckInViewModel3": return new app.checkin8.CheckInViewModel3(handle, (DataLayer) appModule.dataLayer.get());
            // This also covers the nine short keys of createModelMap, which have no case here and
            // so yield null.
            default: return null;
        }
    }

    /**
     * The nine short keys come first, then the seven class names that viewModel builds; keeping
     * each viewModel key listed here keeps the two in step.
     */
    public final Map<String, Boolean> createModelMap() {
        // expectedSize 16 matches the sixteen put calls below, so change them together. Every key maps
        // to Boolean.TRUE.
        MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(16);
        mapBuilder.put("K7.b0", Boolean.TRUE);
        mapBuilder.put("t8.k", Boolean.TRUE);
        mapBuilder.put("va.g0", Boolean.TRUE);
        mapBuilder.put("K7.J1", Boolean.TRUE);
        mapBuilder.put("va.o3", Boolean.TRUE);
        mapBuilder.put("va.k4", Boolean.TRUE);
        mapBuilder.put("kb.u1", Boolean.TRUE);
        mapBuilder.put("t8.G0", Boolean.TRUE);
        mapBuilder.put("t8.b1", Boolean.TRUE);
        mapBuilder.put("app.checkin8.HomeViewModel", Boolean.TRUE);
        mapBuilder.put("app.splash.AppNotificationsViewModel", Boolean.TRUE);
        mapBuilder.put("app.signin2.SettingsViewModel", Boolean.TRUE);
        mapBuilder.put("app.salon.search.SalonSearchViewModel", Boolean.TRUE);
        mapBuilder.put("app.signin2.FavoritesViewModel", Boolean.TRUE);
        mapBuilder.put("app.checkin8.CheckInViewModel2", Boolean.TRUE);
        mapBuilder.put("app.checkin8.CheckInViewModel3", Boolean.TRUE);
        return mapBuilder.build();
    }
}
