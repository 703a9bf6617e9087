/*
 * A form event recording whether the user opted in to email. It compares and hashes by that flag
 * only.
 */
package app.checkin8;

public final class ToggleEmailOptIn extends FormEvent2 {
    public final boolean hasOptedIn;

    public ToggleEmailOptIn(boolean hasOptedIn) {
        this.hasOptedIn = hasOptedIn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEmailOptIn)) {
            return false;
        }
        ToggleEmailOptIn contactFormEvent = (ToggleEmailOptIn) obj;
        // Equal exactly when both carry the same opt-in flag.
        return this.hasOptedIn == contactFormEvent.hasOptedIn;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.hasOptedIn);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("ToggleEmailOptIn(hasOptedIn="), this.hasOptedIn, ")");
    }
}
