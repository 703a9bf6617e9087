/*
 * Builds objects on demand for the DI graph, choosing what to build by two indices fixed at
 * construction. switchIndex 0 serves an ApplicationComponent: case 0 builds a MainNavigator from
 * that component's sessionProvider and the app preferences, and case 1 returns the component's
 * activity. Any other switchIndex serves a FragmentComponent: cases 0 to 8 each build one
 * BaseViewModel from application-graph providers, the fragment component's lifecycleOwner and
 * freshly made helpers. get() caches nothing, so every call re-runs its case.
 */
package app.di;

import K7.J1_2;
import K7.b0_2;

import androidx.lifecycle.Y_2;

import java.time.Clock;

import app.salon.search.u1_2;

import app.splash.G0;
import app.splash.b1_2;

import app.checkin8.g0_2;
import app.checkin8.k4_2;
import app.checkin8.o3_2;

import auth.AuthService;
import callbacks.CheckInTransformerHolder;
import callbacks.EmailTransformerHolder;
import callbacks.InputTransformerHolder;
import config.ConfigRepository;
import data.IdSource;
import db.RecordMapper;
import favorites.FavoritesRepository;
import features.FeatureFlags;
import fragments.FragmentManagerHolder;
import app.home.MainNavigator;
import app.location.LocationResolver;
import logging.LogExporter;
import mappers.HomeSalonMapper;
import app.media.MediaHelper;
import modules.ComponentModule;
import network.connectivity.NetworkMonitor;
import prefs.AppPreferences;
import providers.ComponentProvider;
import reminders.ReminderScheduler;
import salons.SalonService;
import taldavia.TaldaviaRepository;
import time.ClockFactory;
import timing.ClockAdapter;
import tracking.EventTracker;
import app.salon.distance.SalonFormatter;
import transform.SalonTransformer;
import app.update.UpdateRepository;
import user.UserRepository;
import uuid.UuidGenerator;
import vendors.ActiveVendorsReader;
import viewmodel.BaseViewModel;
import visits.VisitHistory;
import visits.VisitRepository;

public final class ProviderFactory implements ComponentProvider {
    /**
     * Selects the branch in get(): 0 expects an ApplicationComponent as module, and any other
     * value expects a FragmentComponent; FragmentComponent passes 1.
     */
    public final int switchIndex;
    public final AppComponent component;
    public final ComponentModule module;
    /**
     * Case within the branch: 0 or 1 for the activity branch, 0 to 8 for the fragment branch; any
     * other value makes get() throw AssertionError carrying the index.
     */
    public final int caseIndex;

    /**
     * Argument order is (appModule, module, caseIndex, switchIndex), so new ProviderFactory(app,
     * fc, 4, 1) means fragment-branch case 4.
     */
    public ProviderFactory(AppComponent appModule, ComponentModule componentModule, int i, int i2) {
        this.switchIndex = i2;
        this.component = appModule;
        this.module = componentModule;
        this.caseIndex = i;
    }

    @Override
    public final Object get() {
        switch (this.switchIndex) {
            case 0:
                {
                    // Throws ClassCastException if a switchIndex-0 factory was given a module that
                    // is not an ApplicationComponent.
                    ApplicationComponent viewModelModule = (ApplicationComponent) this.module;
                    int i = this.caseIndex;
                    Object obj;
                    if (i != 0) {
                        if (i != 1) {
                            // Any caseIndex other than 0 or 1 ends here in the activity branch.
                            throw new AssertionError(i);
                        }
                        obj = viewModelModule.dataModule;
                    } else {
                        // sessionProvider's value must be a FragmentManagerHolder, or this cast
                        // throws; each MainNavigator built here gets whatever instance that
                        // provider returns, which under its DoubleCheck is the same one every
                        // time.
                        FragmentManagerHolder fragmentManagerHolder = (FragmentManagerHolder) viewModelModule.sessionProvider.get();
                        AppPreferences appPreferences = (AppPreferences) this.component.appPreferences.get();
                        obj = new MainNavigator(fragmentManagerHolder, appPreferences);
                    }
                    return obj;
                }
            // Covers every switchIndex other than 0, not only 1.
            default:
                {
                    // The cast fails if this branch was given an ApplicationComponent instead of a
                    // FragmentComponent.
                    FragmentComponent fragmentComponent = (FragmentComponent) this.module;
                    AppComponent appModule = this.component;
                    int i2 = this.caseIndex;
                    BaseViewModel viewModel;
                    switch (i2) {
                        case 0:
                            {
                                Object companion = b0_2.Companion;
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                // Each case-0 build wraps ClockFactory's default clock in a new
                                // ClockAdapter, so no adapter is shared between instances.
                                Clock clock = ClockFactory.defaultClock();
                                ClockAdapter clockAdapter = new ClockAdapter(clock, 1);
                                LocationResolver locationResolver = (LocationResolver) appModule.locationResolver.get();
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                UserRepository userRepository = (UserRepository) appModule.userRepository.get();
                                NetworkMonitor networkMonitor = (NetworkMonitor) appModule.networkMonitor.get();
                                viewModel = new b0_2(lifecycleOwner, eventTracker, clockAdapter, locationResolver, configRepository, userRepository, networkMonitor);
                                break;
                            }
                        case 1:
                            {
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                viewModel = new t8.k(configRepository, lifecycleOwner);
                                break;
                            }
                        case 2:
                            {
                                Object companion = g0_2.Companion;
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                // This holder and the EmailTransformerHolder below are separate
                                // new instances, each made with argument 24, so none is shared
                                // with other builds.
                                InputTransformerHolder inputTransformerHolder = new InputTransformerHolder(24);
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                FavoritesRepository favoritesRepository = (FavoritesRepository) appModule.favoritesRepository.get();
                                AppPreferences appPreferences = (AppPreferences) appModule.appPreferences.get();
                                EmailTransformerHolder emailTransformerHolder = new EmailTransformerHolder(24);
                                viewModel = new g0_2(lifecycleOwner, eventTracker, inputTransformerHolder, configRepository, favoritesRepository, appPreferences, emailTransformerHolder);
                                break;
                            }
                        case 3:
                            {
                                Object companion = J1_2.Companion;
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                UuidGenerator uuidGenerator = new UuidGenerator();
                                // A new UuidGenerator inside a new IdSource for each build, so
                                // instances never share an id source.
                                IdSource idSource = new IdSource(uuidGenerator);
                                viewModel = new J1_2(eventTracker, configRepository, lifecycleOwner, idSource);
                                break;
                            }
                        case 4:
                            {
                                Object companion = o3_2.Companion;
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                LocationResolver locationResolver = (LocationResolver) appModule.locationResolver.get();
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                AppPreferences appPreferences = (AppPreferences) appModule.appPreferences.get();
                                UserRepository userRepository = (UserRepository) appModule.userRepository.get();
                                // This holder goes to o3_2 directly; the SalonTransformer below
                                // gets its own, separate EmailTransformerHolder.
                                EmailTransformerHolder emailTransformerHolder = new EmailTransformerHolder(24);
                                VisitRepository visitRepository = (VisitRepository) appModule.visitRepository.get();
                                SalonService salonService = (SalonService) appModule.salonService.get();
                                FeatureFlags featureFlags = (FeatureFlags) appModule.featureFlags.get();
                                UuidGenerator uuidGenerator = new UuidGenerator();
                                ReminderScheduler reminderScheduler = (ReminderScheduler) appModule.reminderScheduler.get();
                                TaldaviaRepository taldaviaRepository = (TaldaviaRepository) appModule.taldaviaRepository.get();
                                // The SalonTransformer is assembled from its own helpers: this
                                // CheckInTransformerHolder(23), a SalonFormatter over its own
                                // UuidGenerator, a second EmailTransformerHolder, a
                                // HomeSalonMapper(14) and a third UuidGenerator; none is shared
                                // with o3_2's direct arguments.
                                CheckInTransformerHolder checkInTransformerHolder = new CheckInTransformerHolder(23);
                                UuidGenerator formatterUuidGenerator = new UuidGenerator();
                                SalonFormatter salonFormatter = new SalonFormatter(formatterUuidGenerator);
                                // When FragmentComponent made this factory it passed one appModule
                                // both here and to itself, so this is the same AppComponent as
                                // this.component.
                                AppComponent viewModelAppModule = fragmentComponent.appModule;
                                FavoritesRepository favoritesRepository = (FavoritesRepository) viewModelAppModule.favoritesRepository.get();
                                EmailTransformerHolder transformerEmailHolder = new EmailTransformerHolder(24);
                                HomeSalonMapper homeSalonMapper = new HomeSalonMapper(14);
                                UuidGenerator transformerUuidGenerator = new UuidGenerator();
                                LogExporter logExporter = (LogExporter) viewModelAppModule.logExporter.get();
                                SalonTransformer salonTransformer = new SalonTransformer(checkInTransformerHolder, salonFormatter, favoritesRepository, transformerEmailHolder, homeSalonMapper, transformerUuidGenerator, logExporter);
                                // Fourteen positional arguments; EmailTransformerHolder and
                                // UuidGenerator locals exist in more than one copy in this case,
                                // so mixing them up would still compile.
                                viewModel = new o3_2(lifecycleOwner, eventTracker, locationResolver, configRepository, appPreferences, userRepository, emailTransformerHolder, visitRepository, salonService, featureFlags, uuidGenerator, reminderScheduler, taldaviaRepository, salonTransformer);
                                break;
                            }
                        case 5:
                            {
                                Object companion = k4_2.Companion;
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                AppPreferences appPreferences = (AppPreferences) appModule.appPreferences.get();
                                EmailTransformerHolder emailTransformerHolder = new EmailTransformerHolder(24);
                                viewModel = new k4_2(lifecycleOwner, eventTracker, configRepository, appPreferences, emailTransformerHolder);
                                break;
                            }
                        case 6:
                            {
                                EventTracker eventTracker = (EventTracker) appModule.eventTracker.get();
                                ConfigRepository configRepository = (ConfigRepository) appModule.configRepository.get();
                                SalonService salonService = (SalonService) appModule.salonService.get();
                                FeatureFlags featureFlags = (FeatureFlags) appModule.featureFlags.get();
                                UpdateRepository updateRepository = (UpdateRepository) appModule.updateRepository.get();
                                UuidGenerator uuidGenerator = new UuidGenerator();
                                CheckInTransformerHolder checkInTransformerHolder = new CheckInTransformerHolder(21);
                                // RecordMapper gets a new UuidGenerator and a
                                // CheckInTransformerHolder made with 21, unlike case 4's 23.
                                RecordMapper recordMapper = new RecordMapper(uuidGenerator, checkInTransformerHolder);
                                AuthService authService = (AuthService) appModule.authService.get();
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                viewModel = new u1_2(eventTracker, configRepository, salonService, featureFlags, updateRepository, recordMapper, authService, lifecycleOwner);
                                break;
                            }
                        case 7:
                            {
                                VisitHistory visitHistory = (VisitHistory) appModule.visitHistory.get();
                                // Made new for each build; only the visit history and the
                                // repository come from the graph.
                                ActiveVendorsReader activeVendorsReader = new ActiveVendorsReader(14);
                                TaldaviaRepository taldaviaRepository = (TaldaviaRepository) appModule.taldaviaRepository.get();
                                viewModel = new G0(visitHistory, activeVendorsReader, taldaviaRepository);
                                break;
                            }
                        case 8:
                            {
                                // The MediaHelper comes from AppComponent's static mediaHelper
                                // method, not from a provider field.
                                MediaHelper mediaHelper = AppComponent.mediaHelper(appModule);
                                Y_2 lifecycleOwner = fragmentComponent.lifecycleOwner;
                                viewModel = new b1_2(mediaHelper, lifecycleOwner);
                                break;
                            }
                        default:
                            // Any caseIndex outside 0 to 8 ends here in the fragment branch.
                            throw new AssertionError(i2);
                    }
                    return viewModel;
                }
        }
    }
}
