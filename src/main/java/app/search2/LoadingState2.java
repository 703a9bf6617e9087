/*
 * Models a loading ContentBinder that lists placeholder rows and carries only whether changes
 * should be animated. Equality, hashing and the text form, such as
 * Loading(shouldAnimateChanges=true), depend on that flag alone.
 */
package app.search2;

import java.util.List;

public final class LoadingState2 extends ContentBinder {
    public final boolean shouldAnimateChanges;

    public LoadingState2(boolean shouldAnimateChanges) {
        this.shouldAnimateChanges = shouldAnimateChanges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState2)) {
            return false;
        }
        return this.shouldAnimateChanges == ((LoadingState2) other).shouldAnimateChanges;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldAnimateChanges);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("Loading(shouldAnimateChanges="), this.shouldAnimateChanges, ")");
    }

    // Five placeholder rows; only the second one is highlighted.
    @Override
    public final List getItems() {
        // One placeholder built with false is shared by rows 1, 3, 4 and 5, while row 2 gets its
        // own instance built with true; every row receives the same shouldAnimateChanges value.
        LoadingState loadingState = new LoadingState(false, this.shouldAnimateChanges);
        return zc.v_2.f(new LoadingState[]{loadingState, new LoadingState(true, this.shouldAnimateChanges), loadingState, loadingState, loadingState});
    }
}
