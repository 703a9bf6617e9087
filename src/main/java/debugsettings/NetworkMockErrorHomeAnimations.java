/*
 * Declares a visible on/off debug setting keyed network_mock_error_home_animations, labelled as a
 * mock home animations error, shared as one INSTANCE listed in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorHomeAnimations extends DebugSetting {
    public static final NetworkMockErrorHomeAnimations INSTANCE = new NetworkMockErrorHomeAnimations(new ToggleFeature("network_mock_error_home_animations", "Network Mock - Home Animations Error"), false);

    public NetworkMockErrorHomeAnimations(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Compares by class only, so all instances are equal, and the fixed hashCode agrees with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorHomeAnimations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -148427930;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorHomeAnimations";
    }
}
