package app.di;

import app.support.BaseActivity;
import support.SupportInjector;
import bindings.ActivityBindings;
import bindings.FragmentBindings;
import scopes.ContextBindings;
import checks.CollectionChecks;
import collect.MapBuilder;
import modules.ComponentModule;
import providers.ComponentProvider;
import providers.DelegateProvider;
import providers.MapProviderFactory;
import providers.SingletonProvider;

public final class ApplicationComponent implements SupportInjector, ActivityBindings, FragmentBindings, ContextBindings, ComponentModule {
    public final ComponentProvider cacheProvider;
    public final ActivityComponent activityModule;
    public final AppComponent appModule;
    public final BaseActivity dataModule;
    public final ApplicationComponent self;
    public final ComponentProvider sessionProvider;

    /**
     * cacheProvider builds a MainNavigator that reads sessionProvider when get() runs.
     * sessionProvider must therefore be assigned before any get() on cacheProvider.
     */
    public ApplicationComponent(AppComponent appModule, ActivityComponent activityModule, BaseActivity dataModule) {
        this.self = this;
        this.appModule = appModule;
        this.activityModule = activityModule;
        this.dataModule = dataModule;
        ProviderFactory provider = new ProviderFactory(appModule, this, 1, 0);
        DelegateProvider delegateProvider = new DelegateProvider();
        // DelegateProvider is filled in by hand. instance starts as UNINITIALIZED, and provider
        // points at case 1, which yields dataModule.
        delegateProvider.instance = DelegateProvider.UNINITIALIZED;
        delegateProvider.provider = provider;
        this.sessionProvider = delegateProvider;
        // Case 0 builds a MainNavigator, and SingletonProvider wraps that factory.
        this.cacheProvider = SingletonProvider.provider(new ProviderFactory(appModule, this, 0, 0));
    }

    public final MapProviderFactory createModelMap() {
        // expectedSize 9 matches the nine put calls below, so change them together. Every key maps
        // to Boolean.TRUE.
        CollectionChecks.checkNonNegative(9, "expectedSize");
        MapBuilder mapBuilder = new MapBuilder(9);
        mapBuilder.put("K7.b0", Boolean.TRUE);
        mapBuilder.put("t8.k", Boolean.TRUE);
        mapBuilder.put("va.g0", Boolean.TRUE);
        mapBuilder.put("K7.J1", Boolean.TRUE);
        mapBuilder.put("va.o3", Boolean.TRUE);
        mapBuilder.put("va.k4", Boolean.TRUE);
        mapBuilder.put("kb.u1", Boolean.TRUE);
        mapBuilder.put("t8.G0", Boolean.TRUE);
        mapBuilder.put("t8.b1", Boolean.TRUE);
        return new MapProviderFactory(mapBuilder.build());
    }
}
