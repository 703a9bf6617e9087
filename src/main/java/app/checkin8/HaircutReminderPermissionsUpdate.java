/*
 * A received event reporting whether haircut reminder permissions are enabled. It is compared and
 * hashed only by that flag.
 */
package app.checkin8;

public final class HaircutReminderPermissionsUpdate extends ReceivedEvent {
    public final boolean enabled;

    public HaircutReminderPermissionsUpdate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HaircutReminderPermissionsUpdate)) {
            return false;
        }
        HaircutReminderPermissionsUpdate other = (HaircutReminderPermissionsUpdate) obj;
        // Equal exactly when both carry the same enabled flag.
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("HaircutReminderPermissionsUpdate(enabled="), this.enabled, ")");
    }
}
