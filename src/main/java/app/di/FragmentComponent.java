/*
 * Fragment-scoped holder that keeps the application graph and the lifecycle-owner object, and
 * exposes nine ProviderFactory fields, one for each fragment-branch case from 0 to 8. None of them
 * is wrapped in a caching provider, so each get() on one of them builds a new object.
 */
package app.di;

import androidx.lifecycle.Y_2;

import bindings.ViewModelBindings;
import modules.ComponentModule;

public final class FragmentComponent implements ViewModelBindings, ComponentModule {
    public final AppComponent appModule;
    /**
     * Read by the factories when their get() runs, and passed into most of the objects they build.
     */
    public final Y_2 lifecycleOwner;
    public final ProviderFactory k7B0Provider;
    public final ProviderFactory t8KProvider;
    public final ProviderFactory vaG0Provider;
    public final ProviderFactory k7J1Provider;
    public final ProviderFactory vaO3Provider;
    public final ProviderFactory vaK4Provider;
    public final ProviderFactory kbU1Provider;
    public final ProviderFactory t8G0Provider;
    public final ProviderFactory t8B1Provider;

    public FragmentComponent(AppComponent appModule, ActivityComponent activityModule, Y_2 lifecycleOwner) {
        this.appModule = appModule;
        this.lifecycleOwner = lifecycleOwner;
        // The fourth argument 1 selects ProviderFactory's fragment branch and the third picks the
        // case, so the field order here must track ProviderFactory's case numbers; lifecycleOwner
        // is assigned above, before any factory exists.
        this.k7B0Provider = new ProviderFactory(appModule, this, 0, 1);
        this.t8KProvider = new ProviderFactory(appModule, this, 1, 1);
        this.vaG0Provider = new ProviderFactory(appModule, this, 2, 1);
        this.k7J1Provider = new ProviderFactory(appModule, this, 3, 1);
        this.vaO3Provider = new ProviderFactory(appModule, this, 4, 1);
        this.vaK4Provider = new ProviderFactory(appModule, this, 5, 1);
        this.kbU1Provider = new ProviderFactory(appModule, this, 6, 1);
        this.t8G0Provider = new ProviderFactory(appModule, this, 7, 1);
        this.t8B1Provider = new ProviderFactory(appModule, this, 8, 1);
    }
}
