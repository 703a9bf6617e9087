package app.checkin8

/**
 * A one-off effect HomeViewModel sends to the home screen (navigation, intents).
 */
abstract class SalonMessage
