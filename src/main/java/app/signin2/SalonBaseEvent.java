/*
 * Abstract PersonalInfoEvent subtype with no members of its own, left for subclasses.
 */
package app.signin2;

public abstract class SalonBaseEvent extends PersonalInfoEvent {
}
