/*
 * Abstract class with no members, so it can only be instantiated through subclasses.
 */
package app.signin2;

public abstract class SalonBaseState {
}
