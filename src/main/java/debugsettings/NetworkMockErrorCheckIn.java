/*
 * Declares a visible toggle debug setting keyed network_mock_error_check_in for a mock check-in
 * error, shared as a single INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorCheckIn extends DebugSetting {
    public static final NetworkMockErrorCheckIn INSTANCE = new NetworkMockErrorCheckIn(new ToggleFeature("network_mock_error_check_in", "Network Mock - Check-In Error"), false);

    public NetworkMockErrorCheckIn(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Any NetworkMockErrorCheckIn equals any other, and the fixed hashCode keeps hash-based
     * collections consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1078772843;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorCheckIn";
    }
}
