package app.di;

import androidx.fragment.app.FragmentActivity;
import app.home.MainNavigator;
import preferences.AppPreferences;
import dagger.internal.Provider;

/**
 * The activity component's providers (branch 0 of the merged provider factory): caseIndex 0 builds
 * the MainNavigator, 1 gives the activity. An unhandled caseIndex throws AssertionError.
 */
public final class ActivityProvider implements Provider {
    public final AppComponent component;
    public final Object module;
    public final int caseIndex;

    public ActivityProvider(AppComponent appModule, Object componentModule, int i) {
        this.component = appModule;
        this.module = componentModule;
        this.caseIndex = i;
    }

    @Override
    public final Object get() {
                    ApplicationComponent viewModelModule = (ApplicationComponent) this.module;
                    int i = this.caseIndex;
                    Object obj;
                    if (i != 0) {
                        if (i != 1) {
                            // This branch handles only case 0 and case 1.
                            throw new AssertionError(i);
                        }
                        // Returns the activity the ApplicationComponent was constructed with.
                        obj = viewModelModule.dataModule;
                    } else {
                        // In ApplicationComponent, sessionProvider wraps case 1 of this branch,
                        // which yields dataModule, the activity.
                        FragmentActivity fragmentManagerHolder = (FragmentActivity) viewModelModule.sessionProvider.get();
                        AppPreferences appPreferences = (AppPreferences) this.component.appPreferences.get();
                        obj = new MainNavigator(fragmentManagerHolder, appPreferences);
                    }
                    return obj;
    }
}
