/*
 * Stateless CheckInEvent2 subtype, exposed as the shared INSTANCE singleton.
 */
package app.checkin8;

public final class CheckInEventDefault extends CheckInEvent2 {
    public static final CheckInEventDefault INSTANCE = new CheckInEventDefault();
}
