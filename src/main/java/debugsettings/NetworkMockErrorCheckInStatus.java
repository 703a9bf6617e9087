/*
 * Declares a visible on/off debug setting keyed network_mock_error_check_in_status, labelled as a
 * mock check-in status error, exposed through one INSTANCE listed in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorCheckInStatus extends DebugSetting {
    public static final NetworkMockErrorCheckInStatus INSTANCE = new NetworkMockErrorCheckInStatus(new ToggleFeature("network_mock_error_check_in_status", "Network Mock - Check-In Status Error"), false);

    public NetworkMockErrorCheckInStatus(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Only the class is compared, so all instances are equal, consistent with the constant hash
     * below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorCheckInStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1531851751;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorCheckInStatus";
    }
}
