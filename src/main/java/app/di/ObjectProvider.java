package app.di;

import bindings.RetainedScope;
import providers.ComponentProvider;

public final class ObjectProvider implements ComponentProvider {
    @Override
    public final Object get() {
        // Each get() returns a new RetainedScope; no instance is kept here.
        return new RetainedScope();
    }
}
