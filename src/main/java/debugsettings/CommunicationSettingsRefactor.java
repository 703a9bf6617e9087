/*
 * Declares a visible toggle debug setting keyed communication_settings_refactor, shared through
 * one INSTANCE that appears in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class CommunicationSettingsRefactor extends DebugSetting {
    /**
     * The ToggleFeature takes only a key and a label, and the false argument leaves the setting
     * unhidden.
     */
    public static final CommunicationSettingsRefactor INSTANCE = new CommunicationSettingsRefactor(new ToggleFeature("communication_settings_refactor", "Communication Settings Refactor"), false);

    public CommunicationSettingsRefactor(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * A type check alone decides equality, so all instances are interchangeable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunicationSettingsRefactor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -911425037;
    }

    @Override
    public final String toString() {
        return "CommunicationSettingsRefactor";
    }
}
