/*
 * Singleton BannerDetails whose getters return fixed title, subtitle and button resource texts and
 * the RATE_APP link action. All instances are equal by type and share one constant hash code.
 */
package app.checkin6;

import banner.BannerDetails;

import com.obrolio.android.core.ui.util.ResText;

import links.BannerType;

public final class RateAppBanner extends BannerDetails {
    public static final RateAppBanner instance = new RateAppBanner();
    public static final ResText title = new ResText(2131952572);
    public static final ResText subtitle = new ResText(2131952573);
    /**
     * RateAppFeedbackBanner uses RATE_APP_FEEDBACK here and different resources for all three
     * texts.
     */
    public static final BannerType linkAction = BannerType.RATE_APP;
    public static final ResText button = new ResText(2131952574);

    @Override
    public final ResText getSubtitle() {
        return subtitle;
    }

    @Override
    public final BannerType getLinkAction() {
        return linkAction;
    }

    @Override
    public final ResText getButtonText() {
        return button;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RateAppBanner equals instance, so a comparison against it holds even for separately
        // built objects.
        if (!(other instanceof RateAppBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1912146602;
    }

    @Override
    public final String toString() {
        return "RateApp";
    }

    @Override
    public final ResText getTitle() {
        return title;
    }
}
