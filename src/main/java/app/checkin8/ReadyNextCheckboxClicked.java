/*
 * A state event recording whether the ready-next checkbox is checked. It compares and hashes by
 * that flag only.
 */
package app.checkin8;

public final class ReadyNextCheckboxClicked extends AnchorState {
    public final boolean isChecked;

    public ReadyNextCheckboxClicked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyNextCheckboxClicked)) {
            return false;
        }
        ReadyNextCheckboxClicked other = (ReadyNextCheckboxClicked) obj;
        // Equal exactly when both report the same checked state.
        return this.isChecked == other.isChecked;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, so equal events share a hash.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("ReadyNextCheckboxClicked(isChecked="), this.isChecked, ")");
    }
}
