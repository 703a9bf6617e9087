/*
 * Lists the choices for the app rating survey display state setting, each pairing a stored key
 * with a label for selection. AppRatingSurveyDisplayState passes these constants to its
 * EnumerationFeature with DEFAULT as the starting choice.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum AppRatingSurveyDisplayStateOption implements FeatureOption {
    /**
     * DEFAULT uses the same text for key and label, unlike the other constants here, whose keys
     * are lower snake case.
     */
    DEFAULT("Default", "Default"),
    DISPLAYED_OVER_SIX_MONTHS_AGO("displayed_over_six_months_ago", "Displayed > 6 months ago"),
    DISPLAYED_UNDER_SIX_MONTHS_AGO("displayed_under_six_months_ago", "Displayed < 6 months ago"),
    CHECKED_IN_OVER_ONE_WEEK_AGO("checked_in_over_one_week_ago", "Checked in > 1 week ago"),
    CHECKED_IN_UNDER_ONE_WEEK_AGO("checked_in_under_one_week_ago", "Checked in < 1 week ago"),
    NEVER_CHECKED_IN("never_checked_in", "Never checked in");

    /**
     * Built once from values() when the enum class initialises, and getEntries returns this same
     * object each time.
     */
    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    AppRatingSurveyDisplayStateOption(String key, String selectionName) {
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
