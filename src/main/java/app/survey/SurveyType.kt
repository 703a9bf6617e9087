package app.survey

/** The home screen's surveys, under the name the survey events take them by (links.BannerType). */
typealias SurveyType = links.BannerType
