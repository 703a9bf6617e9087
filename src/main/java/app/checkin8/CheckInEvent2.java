/*
 * Empty abstract base type, extended by the singleton CheckInEventDefault.
 */
package app.checkin8;

public abstract class CheckInEvent2 {}
