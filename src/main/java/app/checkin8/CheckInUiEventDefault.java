/*
 * Stateless UiEvent subtype with no fields and one shared INSTANCE.
 */
package app.checkin8;

public final class CheckInUiEventDefault extends UiEvent {
    public static final CheckInUiEventDefault INSTANCE = new CheckInUiEventDefault();
}
