/*
 * Abstract SalonScreenEvent subtype with no members, left for concrete navigation events.
 */
package app.signin2;

public abstract class SalonNavigationEvent extends SalonScreenEvent {
}
