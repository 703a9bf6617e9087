package links

import linking.LinkAction

/**
 * The surveys the home screen can show over its content: the haircut reminder one and its two
 * follow-ups, and rate the app with its feedback follow-up. A survey banner's link action names
 * its survey.
 */
enum class BannerType : LinkAction {
    HAIRCUT_REMINDER,
    HAIRCUT_REMINDER_FEEDBACK_NEGATIVE,
    HAIRCUT_REMINDER_FEEDBACK_POSITIVE,
    RATE_APP_FEEDBACK,
    RATE_APP,
}
