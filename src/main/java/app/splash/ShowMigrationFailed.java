/*
 * A check-in UI state that carries one isInitialized flag; its equality, hash and text form all
 * depend on that flag alone.
 */
package app.splash;

import com.google.android.gms.internal.measurement.H2_2;

public final class ShowMigrationFailed extends CheckInUiState {
    public final boolean isInitialized;

    public ShowMigrationFailed(boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowMigrationFailed)) return false;
        ShowMigrationFailed that = (ShowMigrationFailed) obj;
        return isInitialized == that.isInitialized;
    }

    @Override
    public final int hashCode() {
        // Follows Boolean.hashCode, so true gives 1231 and false gives 1237.
        return Boolean.hashCode(isInitialized);
    }

    @Override
    public final String toString() {
        // Hands the builder, the flag and the closing parenthesis to H2_2.n.
        return H2_2.n(
                new StringBuilder("ShowMigrationFailed(isInitialized="), isInitialized, ")");
    }
}
