/*
 * Empty abstract base type, extended by the singleton CheckInUiEventDefault.
 */
package app.checkin8;

public abstract class UiEvent {}
