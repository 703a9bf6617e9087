/*
 * A received event with a single flag for whether the haircut reminder survey should be displayed.
 * Equality, hash and text form all depend on that flag only.
 */
package app.checkin8;

public final class DisplayHaircutReminderSurveyChange extends ReceivedEvent {
    public final boolean displayHaircutReminderSurvey;

    public DisplayHaircutReminderSurveyChange(boolean displayHaircutReminderSurvey) {
        this.displayHaircutReminderSurvey = displayHaircutReminderSurvey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayHaircutReminderSurveyChange)) {
            return false;
        }
        DisplayHaircutReminderSurveyChange other = (DisplayHaircutReminderSurveyChange) obj;
        // Equal exactly when both flags match, so the instances built from true and from false are
        // never equal.
        return this.displayHaircutReminderSurvey == other.displayHaircutReminderSurvey;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal events share a hash.
        return Boolean.hashCode(this.displayHaircutReminderSurvey);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("DisplayHaircutReminderSurveyChange(displayHaircutReminderSurvey="), this.displayHaircutReminderSurvey, ")");
    }
}
