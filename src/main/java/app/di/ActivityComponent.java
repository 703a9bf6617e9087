package app.di;

import scopes.ApplicationScope;
import scopes.ServiceScope;
import modules.ComponentModule;
import providers.ComponentProvider;
import providers.SingletonProvider;

public final class ActivityComponent implements ApplicationScope, ServiceScope, ComponentModule {
    public final ActivityComponent self;
    public final AppComponent appModule;
    public final ComponentProvider supplier;

    public ActivityComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        ComponentProvider provider = new ObjectProvider();
        // ObjectProvider makes a new RetainedScope on each get(), so reuse depends only on the
        // SingletonProvider wrapper.
        this.supplier = SingletonProvider.provider(provider);
    }
}
