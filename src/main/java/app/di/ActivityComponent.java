/*
 * Activity-retained holder of the application graph; supplier is a DoubleCheck over
 * ObjectProvider, so one RetainedLifecycleImpl is made on the first get() and reused afterwards.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent {
    public final ActivityComponent self;
    public final AppComponent appModule;
    public final Provider supplier;

    public ActivityComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        Provider provider = new ObjectProvider();
        this.supplier = DoubleCheck.provider(provider);
    }
}
