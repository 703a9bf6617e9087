package app.signin2

/**
 * One-off events of the account screens for their fragments (the settings hub sends SendLogs).
 */
abstract class ProfileEvent
