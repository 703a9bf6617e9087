/*
 * Defines a visible choice debug setting keyed marketing_campaign_status, whose options are the
 * MarketingCampaignStatusOption constants starting at DEFAULT, held in one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class MarketingCampaignStatus extends DebugSetting {
    /**
     * Passing false keeps this setting shown, while the toggle MarketingCampaign is created
     * hidden.
     */
    public static final MarketingCampaignStatus INSTANCE = new MarketingCampaignStatus(new EnumerationFeature("marketing_campaign_status", "Marketing Campaign Status", MarketingCampaignStatusOption.DEFAULT, AppHelpers.enumEntries(MarketingCampaignStatusOption.values(), MarketingCampaignStatusOption.class)), false);

    public MarketingCampaignStatus(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Any two MarketingCampaignStatus objects compare equal, which agrees with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingCampaignStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1637941664;
    }

    @Override
    public final String toString() {
        return "MarketingCampaignStatus";
    }
}
