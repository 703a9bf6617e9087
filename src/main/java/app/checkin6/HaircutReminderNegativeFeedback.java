/*
 * Singleton banner content served through the BannerDetails getters, with the
 * HAIRCUT_REMINDER_FEEDBACK_NEGATIVE link action. It shares its title and subtitle resources with
 * HaircutReminderPositiveFeedback, so only the button text and link action tell the two apart.
 */
package app.checkin6;

import banner.BannerDetails;

import com.obrolio.android.core.ui.util.ResText;

import links.BannerType;

public final class HaircutReminderNegativeFeedback extends BannerDetails {
    public static final HaircutReminderNegativeFeedback instance = new HaircutReminderNegativeFeedback();
    /**
     * Same resource id as HaircutReminderPositiveFeedback.title; the two fields are separate, so
     * editing one leaves the other as it is.
     */
    public static final ResText title = new ResText(2131952562);
    public static final ResText subtitle = new ResText(2131952564);
    public static final BannerType linkAction = BannerType.HAIRCUT_REMINDER_FEEDBACK_NEGATIVE;
    public static final ResText button = new ResText(2131952563);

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
        if (!(other instanceof HaircutReminderNegativeFeedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1872451615;
    }

    @Override
    public final String toString() {
        return "HaircutReminderFeedbackNegative";
    }

    @Override
    public final ResText getTitle() {
        return title;
    }
}
