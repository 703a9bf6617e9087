/*
 * Abstract SignInAction subtype with no members, extended by SalonNavigationEvent.
 */
package app.signin2;

public abstract class SalonScreenEvent extends SignInAction {
}
