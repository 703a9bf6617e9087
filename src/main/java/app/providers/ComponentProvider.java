/*
 * A single Provider class serves four different dependencies from an AppComponent, chosen by the
 * kind given at construction. Each get call reads the matching component field afresh, casts it to
 * its type and runs it through AppHelpers.requireNonNull before returning it, so nothing is cached
 * here.
 */
package app.providers;

import app.airship.AppComponent;

import app.di.ConsentStatusCompanion;

import app.data.CheckInRepository;

import app.domain.CheckInCreator;

import app.inject.Provider;

import app.security.AppHelpers;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final AppComponent component;

    public ComponentProvider(AppComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        // 0 gives ConsentStatusCompanion, 1 CheckInRepository, 2 checkInCreator, and any other
        // value, including negatives, gives checkInCreatorAlt; the last two are both typed
        // CheckInCreator.
        switch (kind) {
            case 0: {
                ConsentStatusCompanion instance = (ConsentStatusCompanion) component.consentStatusCompanion;
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 1: {
                CheckInRepository instance = (CheckInRepository) component.checkInRepository;
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 2: {
                CheckInCreator instance = (CheckInCreator) component.checkInCreator;
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            default: {
                CheckInCreator instance = (CheckInCreator) component.checkInCreatorAlt;
                AppHelpers.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
        }
    }
}
