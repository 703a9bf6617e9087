/*
 * Enumerates the check-in stage choices for CheckInStage2, each carrying a key that getKey reports
 * through FeatureOption and a display label.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum CheckInStageOption implements FeatureOption {
    /**
     * In every constant here the key and the label are the same string.
     */
    DEFAULT("Default", "Default"),
    IN_LINE("In Line", "In Line"),
    ARRIVAL("Arrival", "Arrival"),
    HAIRCUT("Haircut", "Haircut"),
    COMPLETED("Completed", "Completed");

    /**
     * Computed once from values() at class initialisation and handed out unchanged by getEntries.
     */
    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    CheckInStageOption(String key, String selectionName) {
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
