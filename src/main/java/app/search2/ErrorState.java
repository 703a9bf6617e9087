/*
 * Models the error result state, carrying a loading flag and a term-search flag. It reports
 * loading visibility straight from the first flag and supplies fixed title and message string
 * resources. As a ResultState it exposes no items. Equality, hashing and the text form all use
 * both flags.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

public final class ErrorState extends ResultState {
    public final boolean loading;
    public final boolean termSearch;

    public ErrorState(boolean loading, boolean termSearch) {
        this.loading = loading;
        this.termSearch = termSearch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return this.loading == errorState.loading && this.termSearch == errorState.termSearch;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as 31 times the loading hash plus the term-search hash, so swapped
        // flags hash differently; e.g. loading=true, termSearch=false gives 1231*31+1237 = 39398.
        int hash = Boolean.hashCode(this.loading) * 31;
        return Boolean.hashCode(this.termSearch) + hash;
    }

    @Override
    public final String toString() {
        // Produces text such as Error(isLoading=true, isTermSearch=false).
        StringBuilder append = new StringBuilder("Error(").append("isLoading=");
        append.append(this.loading);
        StringBuilder append2 = append.append(", ").append("isTermSearch=");
        append2.append(this.termSearch);
        return append2.append(')').toString();
    }

    @Override
    public final boolean isLoadingVisible() {
        return this.loading;
    }

    @Override
    public final ResText getTitle() {
        return new ResText(2131952455);
    }

    @Override
    public final ResText getMessage() {
        return new ResText(2131952456);
    }
}
