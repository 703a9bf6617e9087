/*
 * Abstract ScaffoldMode subtype that declares no members of its own.
 */
package app.search2;

public abstract class CheckInBase extends ScaffoldMode {
}
