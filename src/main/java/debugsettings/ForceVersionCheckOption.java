/*
 * Lists the version check choices for ForceVersionCheck: optional and required updates, each for
 * the app and for the SDK, plus DEFAULT. Each constant holds a key returned by getKey and a label.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum ForceVersionCheckOption implements FeatureOption {
    DEFAULT("Default", "Default"),
    /**
     * The constant name says APP while the stored key leaves it out, so key lookups must use the
     * strings, not the names.
     */
    OPTIONAL_APP_UPDATE("optional_update", "Optional Update"),
    OPTIONAL_SDK_UPDATE("optional_sdk_update", "Optional SDK Update"),
    REQUIRED_APP_UPDATE("required_update", "Required Update"),
    REQUIRED_SDK_UPDATE("required_sdk_update", "Required SDK Update");

    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    ForceVersionCheckOption(String key, String selectionName) {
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
