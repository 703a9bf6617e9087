/*
 * Empty final class with no fields or methods, and it cannot be subclassed.
 */
package app.signin2;

public final class SalonPlaceholderMarker {
}
