package app.checkin;

/**
 * Has no members and is used only as the type of CheckInState.Companion.
 */
public final class CheckInStateCompanion {}
