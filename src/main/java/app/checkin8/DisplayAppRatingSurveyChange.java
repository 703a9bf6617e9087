/*
 * A received event carrying one flag that says whether the app rating survey should be shown. It
 * compares and hashes by that flag alone.
 */
package app.checkin8;

public final class DisplayAppRatingSurveyChange extends ReceivedEvent {
    public final boolean displayAppRatingSurvey;

    public DisplayAppRatingSurveyChange(boolean displayAppRatingSurvey) {
        this.displayAppRatingSurvey = displayAppRatingSurvey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayAppRatingSurveyChange)) {
            return false;
        }
        DisplayAppRatingSurveyChange other = (DisplayAppRatingSurveyChange) obj;
        // Two instances are equal exactly when their flags match; for example, two built with true
        // are equal.
        return this.displayAppRatingSurvey == other.displayAppRatingSurvey;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.displayAppRatingSurvey);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("DisplayAppRatingSurveyChange(displayAppRatingSurvey="), this.displayAppRatingSurvey, ")");
    }
}
