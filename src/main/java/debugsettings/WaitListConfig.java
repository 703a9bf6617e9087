/*
 * Defines a visible choice debug setting keyed wait_list_config, labelled Wait List Configuration,
 * offering the WaitListConfigOption constants starting at DEFAULT through one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class WaitListConfig extends DebugSetting {
    /**
     * The choice list comes from AppHelpers.enumEntries over the constants and their class.
     */
    public static final WaitListConfig INSTANCE = new WaitListConfig(new EnumerationFeature("wait_list_config", "Wait List Configuration", WaitListConfigOption.DEFAULT, AppHelpers.enumEntries(WaitListConfigOption.values(), WaitListConfigOption.class)), false);

    public WaitListConfig(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Type alone decides equality, matching the constant hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitListConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -272099235;
    }

    @Override
    public final String toString() {
        return "WaitListConfig";
    }
}
