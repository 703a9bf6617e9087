/*
 * Empty, stateless class; GuestsSelectionState keeps one in its static Companion field.
 */
package app.checkin8;

public final class GuestsSelectionStateCompanion {}
