package app.deeplink

/** A link that opens a special flow instead of a screen. */
sealed class SpecialDeepLink

/** The sweepstakes link: it opens the app with no data. */
object Taldavia : SpecialDeepLink()
