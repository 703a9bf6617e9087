/*
 * Lists the splash screen variants for SelfCheckInUi, plus DEFAULT, and the non-default constants
 * carry lower snake case keys with separate display labels.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum SelfCheckInUiOption implements FeatureOption {
    DEFAULT("Default", "Default"),
    /**
     * Key and label differ here: the key is lower case, while the label writes OCI in upper case.
     */
    OCI_SPLASH("oci_splash", "OCI Splash"),
    SCI_SPLASH("sci_splash", "SCI Splash"),
    WALK_IN_SPLASH("walk_in_splash", "Walk-In Splash");

    /**
     * Created once from values() when the enum initialises, and getEntries hands back this same
     * object.
     */
    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    SelfCheckInUiOption(String key, String selectionName) {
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
