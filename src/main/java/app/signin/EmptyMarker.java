/*
 * Final class with no fields, methods or constructor arguments, so its instances carry no state.
 */
package app.signin;

public final class EmptyMarker {
}
