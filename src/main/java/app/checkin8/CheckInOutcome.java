/*
 * Empty abstract base type, extended by OnCheckInSuccess, which carries one flag.
 */
package app.checkin8;

public abstract class CheckInOutcome {}
