/*
 * Defines a visible choice debug setting keyed reminder_interval, offering the
 * ReminderIntervalOption constants with DEFAULT first selected, via one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class ReminderInterval extends DebugSetting {
    /**
     * The options list comes from AppHelpers.enumEntries given the constants and their class, and
     * false marks the setting as not hidden.
     */
    public static final ReminderInterval INSTANCE = new ReminderInterval(new EnumerationFeature("reminder_interval", "Reminder Interval", ReminderIntervalOption.DEFAULT, AppHelpers.enumEntries(ReminderIntervalOption.values(), ReminderIntervalOption.class)), false);

    public ReminderInterval(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Every ReminderInterval equals every other, agreeing with the fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderInterval)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1119173855;
    }

    @Override
    public final String toString() {
        return "ReminderInterval";
    }
}
