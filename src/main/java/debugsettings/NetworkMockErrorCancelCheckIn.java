/*
 * Declares a visible on/off debug setting keyed network_mock_error_cancel_check_in, labelled as a
 * mock cancel check-in error, held in one INSTANCE that DebugSettingsRegistry lists.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorCancelCheckIn extends DebugSetting {
    public static final NetworkMockErrorCancelCheckIn INSTANCE = new NetworkMockErrorCancelCheckIn(new ToggleFeature("network_mock_error_cancel_check_in", "Network Mock - Cancel Check-In Error"), false);

    public NetworkMockErrorCancelCheckIn(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equality looks only at the class, so every instance equals every other, which the constant
     * hashCode mirrors.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorCancelCheckIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1543680443;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorCancelCheckIn";
    }
}
