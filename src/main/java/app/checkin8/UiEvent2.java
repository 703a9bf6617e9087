/*
 * Empty base type for UI events such as ViewStopped; DelegatingFunction2 sends these.
 */
package app.checkin8;

public abstract class UiEvent2 {
}
