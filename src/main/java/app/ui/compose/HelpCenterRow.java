/*
 * Row whose only state is the loading flag, copied into both isLoading and showSpinner at
 * construction, so the two always match. It keeps the non-clickable default. Equality, hash and
 * toString use isLoading alone, so two rows with the same flag are interchangeable.
 */
package app.ui.compose;

import com.google.android.gms.internal.measurement.H2_2;

public final class HelpCenterRow extends SettingsRow {
    public final boolean isLoading;
    public final boolean showSpinner;

    public HelpCenterRow(boolean isLoading) {
        this.isLoading = isLoading;
        this.showSpinner = isLoading;
    }

    @Override
    public final int iconRes() {
        return 2131165457;
    }

    @Override
    public final int titleRes() {
        return 2131951648;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpCenterRow)) {
            return false;
        }
        return this.isLoading == ((HelpCenterRow) obj).isLoading;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    public final String toString() {
        return H2_2.n(new StringBuilder("HelpCenter(isLoading="), this.isLoading, ")");
    }
}
