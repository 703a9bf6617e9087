/*
 * Final class with no fields or methods; it carries no state.
 */
package app.search2;

public final class EmptyMarker {
}
