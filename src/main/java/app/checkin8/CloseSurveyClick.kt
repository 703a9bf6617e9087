package app.checkin8

import app.survey.SurveyType

/**
 * Carries which survey type the close click belongs to.
 */
data class CloseSurveyClick(val surveyType: SurveyType) : ScreenEvent()
