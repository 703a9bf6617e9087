/*
 * Provider that returns one of three getInstance results chosen by kind: 0 gives PerfSettings, 1
 * the Firebase Performance RemoteConfigManager, and any other value the Firebase Performance
 * SessionManager. Each get call fetches the instance anew and passes it to
 * AppHelpers.requireNonNull before returning it.
 */
package app.providers;

import app.airship.AppComponent;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.inject.Provider;

import app.security.AppHelpers;

import app.perf.PerfSettings;

public final class ParcelableCreatorFactory implements Provider {
    /**
     * Fixed at construction, so one instance always returns the same kind of object.
     */
    public final int kind;

    public ParcelableCreatorFactory(AppComponent component, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                PerfSettings instance = PerfSettings.getInstance();
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 1: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            default: {
                SessionManager instance = SessionManager.getInstance();
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
        }
    }
}
