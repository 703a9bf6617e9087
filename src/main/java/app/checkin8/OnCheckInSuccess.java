/*
 * Check-in outcome carrying one flag, wasReminderBannerShown, with equality, hash and text all
 * derived from that flag alone.
 */
package app.checkin8;

public final class OnCheckInSuccess extends CheckInOutcome {
    public final boolean wasReminderBannerShown;

    public OnCheckInSuccess(boolean wasReminderBannerShown) {
        this.wasReminderBannerShown = wasReminderBannerShown;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCheckInSuccess)) {
            return false;
        }
        OnCheckInSuccess onCheckInSuccess = (OnCheckInSuccess) obj;
        // Two results are equal exactly when their flags match, so only two distinct values exist.
        return this.wasReminderBannerShown == onCheckInSuccess.wasReminderBannerShown;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.wasReminderBannerShown);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("OnCheckInSuccess(wasReminderBannerShown="),
                this.wasReminderBannerShown, ")");
    }
}
