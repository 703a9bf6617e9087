/*
 * Lists the reminder interval choices for ReminderInterval, minutes or days, plus DEFAULT. getKey
 * returns the stored key that the feature-flag code sees through FeatureOption.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum ReminderIntervalOption implements FeatureOption {
    /**
     * Each constant here uses the same string as key and label.
     */
    DEFAULT("Default", "Default"),
    MINUTES("Minutes", "Minutes"),
    DAYS("Days", "Days");

    /**
     * Built a single time from values() at class initialisation.
     */
    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    ReminderIntervalOption(String key, String selectionName) {
        this.key = key;
        this.selectionName = selectionName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // featureflags.FeatureOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    @NotNull
    public String getSelectionName() {
        return this.selectionName;
    }
}
