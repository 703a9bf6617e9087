package app.checkin8

/**
 * What the home banner area holds; IsEmpty when no banner is shown there.
 */
abstract class BannerState
