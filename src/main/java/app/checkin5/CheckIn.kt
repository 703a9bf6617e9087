package app.checkin5

/**
 * The check-in data layer's name for a check-in result.
 */
typealias CheckIn = CheckInResult
