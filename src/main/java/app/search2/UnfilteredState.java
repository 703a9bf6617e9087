/*
 * Represents a ResultState whose only data is a term-search flag. It supplies fixed title and
 * message string resources, never shows loading, and, like every ResultState, lists no items.
 * Equality, hash and text form follow the flag alone, for example Unfiltered(isTermSearch=true).
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

public final class UnfilteredState extends ResultState {
    public final boolean termSearch;

    public UnfilteredState(boolean termSearch) {
        this.termSearch = termSearch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnfilteredState)) {
            return false;
        }
        return this.termSearch == ((UnfilteredState) other).termSearch;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.termSearch);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("Unfiltered(isTermSearch="), this.termSearch, ")");
    }

    @Override
    public final ResText getTitle() {
        return new ResText(2131952430);
    }

    @Override
    public final ResText getMessage() {
        return new ResText(2131952431);
    }

    @Override
    public final boolean isLoadingVisible() {
        // No loading flag is stored, so this result is constant.
        return false;
    }
}
