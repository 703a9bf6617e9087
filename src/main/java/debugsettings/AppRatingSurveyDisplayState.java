/*
 * Defines a visible multiple-choice debug setting keyed app_rating_survey_display_state. Its
 * choices are the AppRatingSurveyDisplayStateOption constants, DEFAULT is the starting choice, and
 * it is shared through one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class AppRatingSurveyDisplayState extends DebugSetting {
    /**
     * AppHelpers.enumEntries receives values() and the enum class to build the choice list, and
     * false is the hidden flag.
     */
    public static final AppRatingSurveyDisplayState INSTANCE = new AppRatingSurveyDisplayState(new EnumerationFeature("app_rating_survey_display_state", "App Rating Survey Display State", AppRatingSurveyDisplayStateOption.DEFAULT, AppHelpers.enumEntries(AppRatingSurveyDisplayStateOption.values(), AppRatingSurveyDisplayStateOption.class)), false);

    public AppRatingSurveyDisplayState(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equality is by class alone, so all instances are equal, which matches the constant hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRatingSurveyDisplayState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 953895583;
    }

    @Override
    public final String toString() {
        return "AppRatingSurveyDisplayState";
    }
}
