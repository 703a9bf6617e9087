/*
 * Screen event for a negative survey choice, tagged with its survey type.
 */
package app.checkin8

import app.survey.SurveyType

data class NegativeSurveyClick(val surveyType: SurveyType) : ScreenEvent()
