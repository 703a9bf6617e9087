/*
 * Declares an on/off debug setting keyed marketing_campaign, exposed through one INSTANCE in
 * DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class MarketingCampaign extends DebugSetting {
    /**
     * Unlike every other setting in this package, the second argument is true, so the hidden flag
     * is set.
     */
    public static final MarketingCampaign INSTANCE = new MarketingCampaign(new ToggleFeature("marketing_campaign", "Marketing Campaign"), true);

    public MarketingCampaign(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equality depends on type alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingCampaign)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 669488334;
    }

    @Override
    public final String toString() {
        return "MarketingCampaign";
    }
}
