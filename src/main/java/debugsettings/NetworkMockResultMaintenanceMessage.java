/*
 * Declares a visible on/off debug setting keyed network_mock_result_maintenance_message, labelled
 * Network Mock - Maintenance Message, held in one INSTANCE that DebugSettingsRegistry lists.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockResultMaintenanceMessage extends DebugSetting {
    /**
     * The key begins with network_mock_result rather than network_mock_error, unlike the
     * neighbouring mock settings.
     */
    public static final NetworkMockResultMaintenanceMessage INSTANCE = new NetworkMockResultMaintenanceMessage(new ToggleFeature("network_mock_result_maintenance_message", "Network Mock - Maintenance Message"), false);

    public NetworkMockResultMaintenanceMessage(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Every instance equals every other by class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockResultMaintenanceMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 520588001;
    }

    @Override
    public final String toString() {
        return "NetworkMockResultMaintenanceMessage";
    }
}
