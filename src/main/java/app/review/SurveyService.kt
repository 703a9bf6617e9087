package app.review

/** The app-rating survey's manager, under the name the check-in data layer takes it by. */
typealias SurveyService = AppRatingSurveyManager
