/*
 * Empty abstract base type with no members and no constructor logic.
 */
package app.checkin8;

public abstract class UiAction {}
