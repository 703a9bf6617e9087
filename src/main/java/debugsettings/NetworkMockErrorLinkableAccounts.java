/*
 * Declares a visible toggle debug setting keyed network_mock_error_linkable_accounts for a mock
 * linkable accounts error, reachable through one INSTANCE that DebugSettingsRegistry includes.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class NetworkMockErrorLinkableAccounts extends DebugSetting {
    public static final NetworkMockErrorLinkableAccounts INSTANCE = new NetworkMockErrorLinkableAccounts(new ToggleFeature("network_mock_error_linkable_accounts", "Network Mock - Linkable Accounts Error"), false);

    public NetworkMockErrorLinkableAccounts(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Returns true for any other NetworkMockErrorLinkableAccounts, so instances are
     * interchangeable, and hashCode returns a constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkMockErrorLinkableAccounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1520993810;
    }

    @Override
    public final String toString() {
        return "NetworkMockErrorLinkableAccounts";
    }
}
