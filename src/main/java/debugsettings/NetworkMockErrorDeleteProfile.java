/*
 * Declares a visible on/off debug setting keyed network_mock_error_delete_profile, labelled as a
 * mock delete profile error, shared through one INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorDeleteProfile extends DebugSetting {
    public static final NetworkMockErrorDeleteProfile INSTANCE = new NetworkMockErrorDeleteProfile(new ToggleFeature("network_mock_error_delete_profile", "Network Mock - Delete Profile Error"), false);

    public NetworkMockErrorDeleteProfile(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equality rests on type alone, so any two instances compare equal, as the constant hashCode
     * assumes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorDeleteProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1036005690;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorDeleteProfile";
    }
}
