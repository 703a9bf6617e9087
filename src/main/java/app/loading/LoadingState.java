/*
 * An immutable card model for the loading state whose only data is the shouldAnimateChanges flag.
 * Its three store accessors always return the same singletons, isActive is always false, and
 * isReady reports the flag. equals and hashCode both depend only on the flag, so two instances
 * with equal flags are interchangeable in sets, maps and state comparisons.
 */
package app.loading;

import app.helpers.AppHelpers;

import com.google.android.gms.internal.measurement.H2_2;

public final class LoadingState extends AppHelpers implements models.CardModel {
    public final boolean shouldAnimateChanges;

    public LoadingState(boolean shouldAnimateChanges) {
        this.shouldAnimateChanges = shouldAnimateChanges;
    }

    @Override
    public final Icon getPrimaryStore() {
        return SearchNearbyBlock.INSTANCE;
    }

    @Override
    public final Title getSecondaryStore() {
        return AnchorState.INSTANCE;
    }

    @Override
    public final Action getTertiaryStore() {
        return AccountAction.INSTANCE;
    }

    @Override
    public final boolean isReady() {
        return this.shouldAnimateChanges;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return this.shouldAnimateChanges == loadingState.shouldAnimateChanges;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal flags give equal hashes, so the class keeps the hash contract.
        return Boolean.hashCode(this.shouldAnimateChanges);
    }

    @Override
    public final String toString() {
        return H2_2.n(new StringBuilder("Loading(shouldAnimateChanges="), this.shouldAnimateChanges, ")");
    }
}
