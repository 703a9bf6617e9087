/*
 * Declares a visible toggle debug setting keyed network_mock_error_create_profile for a mock
 * create profile error, reachable through its one INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorCreateProfile extends DebugSetting {
    public static final NetworkMockErrorCreateProfile INSTANCE = new NetworkMockErrorCreateProfile(new ToggleFeature("network_mock_error_create_profile", "Network Mock - Create Profile Error"), false);

    public NetworkMockErrorCreateProfile(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Returns true for any object of this class, so instances are interchangeable, matching the
     * fixed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorCreateProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1415284309;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorCreateProfile";
    }
}
