/*
 * Holds the suspended state of PreferencesStore.fetch; on resume it stores the result and calls
 * fetch again, passing null for the other two arguments.
 */
package app.preferences2;

import continuations.ContinuationImpl;

public final class ConfigStepContinuation extends ContinuationImpl {
    public int label;
    public Object owner;
    public final PreferencesStore store;

    public ConfigStepContinuation(PreferencesStore preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        // The sign bit marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.store.fetch(null, null, this);
    }
}
