/*
 * Declares a visible toggle debug setting keyed network_mock_error_get_profile for a mock get
 * profile error, exposed as one INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorGetProfile extends DebugSetting {
    public static final NetworkMockErrorGetProfile INSTANCE = new NetworkMockErrorGetProfile(new ToggleFeature("network_mock_error_get_profile", "Network Mock - Get Profile Error"), false);

    public NetworkMockErrorGetProfile(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Every instance equals every other because only the class is checked, and hashCode returns
     * one constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorGetProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1510100693;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorGetProfile";
    }
}
