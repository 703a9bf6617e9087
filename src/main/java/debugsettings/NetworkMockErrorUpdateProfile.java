/*
 * Declares a visible toggle debug setting keyed network_mock_error_update_profile, shared through
 * one INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorUpdateProfile extends DebugSetting {
    /**
     * Its label reads Network Mock - Update Profile, without the Error suffix that the other mock
     * error labels have.
     */
    public static final NetworkMockErrorUpdateProfile INSTANCE = new NetworkMockErrorUpdateProfile(new ToggleFeature("network_mock_error_update_profile", "Network Mock - Update Profile"), false);

    public NetworkMockErrorUpdateProfile(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equality is by class only, consistent with the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorUpdateProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1967783400;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorUpdateProfile";
    }
}
