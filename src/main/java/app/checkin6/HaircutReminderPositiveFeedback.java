/*
 * Singleton banner content served through the BannerDetails getters, with the
 * HAIRCUT_REMINDER_FEEDBACK_POSITIVE link action. It shares its title and subtitle resources with
 * HaircutReminderNegativeFeedback, so only the button text and link action tell the two apart.
 */
package app.checkin6;

import banner.BannerDetails;

import com.obrolio.android.core.ui.util.ResText;

import links.BannerType;

public final class HaircutReminderPositiveFeedback extends BannerDetails {
    public static final HaircutReminderPositiveFeedback instance = new HaircutReminderPositiveFeedback();
    /**
     * Same resource id as HaircutReminderNegativeFeedback.title; the two fields are separate, so
     * editing one leaves the other as it is.
     */
    public static final ResText title = new ResText(2131952562);
    public static final ResText subtitle = new ResText(2131952564);
    public static final BannerType linkAction = BannerType.HAIRCUT_REMINDER_FEEDBACK_POSITIVE;
    public static final ResText button = new ResText(2131952565);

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
        // Equality is by type alone, consistent with the constant hash code.
        if (!(other instanceof HaircutReminderPositiveFeedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2045758043;
    }

    @Override
    public final String toString() {
        return "HaircutReminderFeedbackPositive";
    }

    @Override
    public final ResText getTitle() {
        return title;
    }
}
