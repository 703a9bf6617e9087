/*
 * Singleton BannerDetails whose getters return fixed title, subtitle and button resource texts and
 * the RATE_APP_FEEDBACK link action. All instances are equal by type and share one constant hash
 * code.
 */
package app.checkin6;

import banner.BannerDetails;

import com.obrolio.android.core.ui.util.ResText;

import links.BannerType;

public final class RateAppFeedbackBanner extends BannerDetails {
    public static final RateAppFeedbackBanner instance = new RateAppFeedbackBanner();
    public static final ResText title = new ResText(2131952569);
    public static final ResText subtitle = new ResText(2131952570);
    /**
     * RateAppBanner uses RATE_APP here and different resources for all three texts.
     */
    public static final BannerType linkAction = BannerType.RATE_APP_FEEDBACK;
    public static final ResText button = new ResText(2131952571);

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
        // Any RateAppFeedbackBanner equals instance, so a comparison against it holds even for
        // separately built objects.
        if (!(other instanceof RateAppFeedbackBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1840221947;
    }

    @Override
    public final String toString() {
        return "RateAppFeedback";
    }

    @Override
    public final ResText getTitle() {
        return title;
    }
}
