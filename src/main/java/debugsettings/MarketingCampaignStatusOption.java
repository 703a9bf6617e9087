/*
 * Enumerates the campaign status choices for MarketingCampaignStatus, and each constant stores a
 * key, exposed through FeatureOption.getKey, and a selection label.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum MarketingCampaignStatusOption implements FeatureOption {
    DEFAULT("Default", "Default"),
    NEW("New", "New"),
    /**
     * This key contains a space, and every key in this enum equals its label.
     */
    OPTED_IN("Opted in", "Opted in"),
    VIEWED("Viewed", "Viewed");

    /**
     * Filled once from values() during class initialisation, and getEntries returns it unchanged.
     */
    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    MarketingCampaignStatusOption(String key, String selectionName) {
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
