/*
 * Overwrites the stored app-rating survey state with a debug option's preset. Each option maps to
 * one of three things: a DisplayAppRatingSurvey whose epoch-millisecond stamp is set back from now
 * on the app's clock, null, or the value already stored.
 */
package app.di

import com.obrolio.android.ObroLioApp
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import debugsettings.AppRatingSurveyDisplayStateOption
import java.time.ZonedDateTime

class AppRatingSurveyUpdater(
    private val app: ObroLioApp,
) {
    /**
     * The offsets are calendar-based on a ZonedDateTime. minusDays(1) keeps the local time, so
     * across a daylight-saving change the stamp is 23 or 25 hours back rather than 86,400,000 ms.
     * minusMonths clamps the day, so going back from day 31 into a 30-day month lands on day 30.
     */
    suspend fun updateSurveyState(surveyState: AppRatingSurveyDisplayStateOption) {
        val now = ZonedDateTime.now(app.clock)
        // The when has no else, so it compiles only while every option has a branch here.
        val surveyDisplayStatus =
            when (surveyState) {
                AppRatingSurveyDisplayStateOption.CHECKED_IN_OVER_ONE_WEEK_AGO ->
                    DisplayAppRatingSurvey.NotYetDisplayed(now.minusWeeks(1).toInstant().toEpochMilli())
                AppRatingSurveyDisplayStateOption.CHECKED_IN_UNDER_ONE_WEEK_AGO ->
                    DisplayAppRatingSurvey.NotYetDisplayed(now.minusDays(1).toInstant().toEpochMilli())
                AppRatingSurveyDisplayStateOption.DISPLAYED_OVER_SIX_MONTHS_AGO ->
                    DisplayAppRatingSurvey.AlreadyDisplayed(
                        now.minusMonths(6).toInstant().toEpochMilli(),
                    )
                AppRatingSurveyDisplayStateOption.DISPLAYED_UNDER_SIX_MONTHS_AGO ->
                    DisplayAppRatingSurvey.AlreadyDisplayed(
                        now.minusMonths(3).toInstant().toEpochMilli(),
                    )
                // NEVER_CHECKED_IN clears the state by storing null, while DEFAULT writes back the
                // stored value unchanged.
                AppRatingSurveyDisplayStateOption.NEVER_CHECKED_IN -> null
                AppRatingSurveyDisplayStateOption.DEFAULT -> app.sharedPreferences.displayAppRatingSurvey
            }

        app.sharedPreferences.displayAppRatingSurvey = surveyDisplayStatus
    }
}
