/*
 * A form event recording whether the user agreed to the rules. Equality and hash depend on that
 * flag alone.
 */
package app.checkin8;

public final class ToggleRulesAgreement extends FormEvent2 {
    public final boolean hasAgreed;

    public ToggleRulesAgreement(boolean hasAgreed) {
        this.hasAgreed = hasAgreed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleRulesAgreement)) {
            return false;
        }
        ToggleRulesAgreement contactFormEvent = (ToggleRulesAgreement) obj;
        // Equal exactly when both report the same agreement state.
        return this.hasAgreed == contactFormEvent.hasAgreed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.hasAgreed);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("ToggleRulesAgreement(hasAgreed="), this.hasAgreed, ")");
    }
}
