/*
 * Screen event for a positive survey choice, holding the Activity and the survey type.
 */
package app.checkin8

import android.app.Activity
import app.survey.SurveyType

data class PositiveSurveyClick(val activity: Activity, val surveyType: SurveyType) : ScreenEvent()
