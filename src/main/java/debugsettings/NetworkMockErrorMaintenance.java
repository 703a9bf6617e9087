/*
 * Declares a visible on/off debug setting keyed network_mock_error_maintenance for a mock
 * maintenance error, held in one INSTANCE listed in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorMaintenance extends DebugSetting {
    public static final NetworkMockErrorMaintenance INSTANCE = new NetworkMockErrorMaintenance(new ToggleFeature("network_mock_error_maintenance", "Network Mock - Maintenance Error"), false);

    public NetworkMockErrorMaintenance(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Only the class decides equality, so every instance is equal to every other, matching the
     * constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorMaintenance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -326468005;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorMaintenance";
    }
}
