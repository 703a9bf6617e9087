package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        // Each get() returns a new RetainedLifecycleImpl; no instance is kept here.
        return new RetainedLifecycleImpl();
    }
}
