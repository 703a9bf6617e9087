/*
 * Declares a visible on/off debug setting keyed network_mock_error_search for a mock search error,
 * exposed as one INSTANCE in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorSearch extends DebugSetting {
    public static final NetworkMockErrorSearch INSTANCE = new NetworkMockErrorSearch(new ToggleFeature("network_mock_error_search", "Network Mock - Search Error"), false);

    public NetworkMockErrorSearch(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Any two NetworkMockErrorSearch objects are equal since only the class is checked, which the
     * fixed hashCode mirrors.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorSearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 974581088;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorSearch";
    }
}
