package app.checkin7;

/**
 * Has no members and is used only as the type of CheckInViewModel2.Companion.
 */
public final class CheckInViewModel2Companion {}
