/*
 * Declares a visible toggle debug setting for a mock SDK check error, shared through one INSTANCE
 * in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorSDKCheck extends DebugSetting {
    /**
     * Its key, network_mock_sdk_check, lacks the error part that the other mock error keys carry.
     */
    public static final NetworkMockErrorSDKCheck INSTANCE = new NetworkMockErrorSDKCheck(new ToggleFeature("network_mock_sdk_check", "Network Mock - SDK Check Error"), false);

    public NetworkMockErrorSDKCheck(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * All instances are equal by class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorSDKCheck)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 373607078;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorSDKCheck";
    }
}
