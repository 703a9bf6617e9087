/*
 * Pairs a survey response with the "Haircut Reminders" identifier; toString prints it as
 * HaircutReminder.
 */
package app.analytics.source

import app.helpers.AppHelpers

data class HaircutReminderSurvey(
    override val surveyResponse: SalonStatus2,
) : AppHelpers() {
    override val identifier = "Haircut Reminders"

    override fun toString(): String {
        return "HaircutReminder(surveyResponse=$surveyResponse)"
    }
}
