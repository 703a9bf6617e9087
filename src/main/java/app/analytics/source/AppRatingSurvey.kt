/*
 * Pairs a survey response with the "App Rating" identifier; toString prints it as AppRating.
 */
package app.analytics.source

import app.helpers.AppHelpers

data class AppRatingSurvey(
    override val surveyResponse: SalonStatus2,
) : AppHelpers() {
    override val identifier = "App Rating"

    override fun toString(): String {
        return "AppRating(surveyResponse=$surveyResponse)"
    }
}
